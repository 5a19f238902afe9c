/*
 * Stand-in for the phone's speaker. These machines have no sound card: this Java Sound mixer takes
 * the tone lines that MicroEmulator opens for Manager.playTone, and counts and prints each tone
 * that a line is opened, written and closed for. Nothing is played.
 */
package speaker;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

public final class SpeakerMixerProvider extends MixerProvider {
    private static final Mixer.Info INFO = new Mixer.Info("Speaker stand-in", "Morse Coder", "Counts tones", "1") {
    };

    private static int opened;
    private static int tones;

    /** Lines opened so far. */
    public static synchronized int opened() {
        return opened;
    }

    /** Tones played to the end: lines opened, written and closed. */
    public static synchronized int tones() {
        return tones;
    }

    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[] { INFO };
    }

    public Mixer getMixer(Mixer.Info info) {
        return (Mixer) Proxy.newProxyInstance(Mixer.class.getClassLoader(), new Class[] { Mixer.class }, new InvocationHandler() {
            public Object invoke(Object mixer, Method method, Object[] args) {
                String name = method.getName();
                if (name.equals("isLineSupported")) {
                    return Boolean.valueOf(((Line.Info) args[0]).getLineClass() == SourceDataLine.class);
                } else if (name.equals("getMaxLines")) {
                    return Integer.valueOf(AudioSystem.NOT_SPECIFIED);
                } else if (name.equals("getLine")) {
                    return Proxy.newProxyInstance(Mixer.class.getClassLoader(), new Class[] { SourceDataLine.class }, new ToneLine());
                }
                throw new UnsupportedOperationException(name);
            }
        });
    }

    /** One tone: open, start, write, drain, stop, close. */
    private static final class ToneLine implements InvocationHandler {
        private boolean open;
        private boolean written;

        public Object invoke(Object line, Method method, Object[] args) {
            String name = method.getName();
            synchronized (SpeakerMixerProvider.class) {
                if (name.equals("open")) {
                    open = true;
                    opened++;
                } else if (name.equals("write")) {
                    written = open;
                    // Gives back the length asked for, as a real line's write does, but plays
                    // nothing and never blocks for the tone's length.
                    return args[2];
                } else if (name.equals("close") && written) {
                    tones++;
                    System.out.println("Speaker: tone " + tones);
                }
            }
            return null;
        }
    }
}
