/*
 * Decodes WAV resources under /assets/<modid>/sounds/ray into a cache of 16-bit signed
 * little-endian PCM buffers, keyed by file name without extension, and plays them as javax.sound
 * Clips. play gives centred one-shots. playAt derives pan and distance attenuation from the
 * listener pose set by setListener and reports each such sound to registered listeners. loop
 * starts a repeating clip that is tracked until stopped. Every play method loads a missing key on
 * demand, so preloading through loadAll or loadAllFromRayFolder only moves the decoding cost
 * earlier.
 */
package net.valnotra.badjoke.game;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineEvent;

public final class SoundEngine {

    /**
     * One decoded sound: the PCM format it was converted to and the complete sample bytes handed
     * to each new Clip.
     */
    private static final class Buf {
        final AudioFormat fmt;
        final byte[] data;
        Buf(AudioFormat fmt, byte[] data) {
            this.fmt = fmt;
            this.data = data;
        }
    }

    public interface SoundListener {
        void onSound(String key, double x, double y, float vol);
    }

    /**
     * A null clip is a no-op, and stop or close failures are ignored so the clip is always dropped
     * from the tracked loop set.
     */
    public void stop(Clip c) {
        if (c == null) return;
        try { c.stop(); } catch (Exception ignored) {}
        try { c.close(); } catch (Exception ignored) {}
        activeLoops.remove(c);
    }

    public void stopAll() {
        // Iterates a snapshot because closing a looping clip fires its line listener, which
        // removes that clip from activeLoops during the loop.
        for (Clip c : new ArrayList<>(activeLoops)) {
            try { c.stop(); } catch (Exception ignored) {}
            try { c.close(); } catch (Exception ignored) {}
        }
        activeLoops.clear();
    }

    public void setClipGain(Clip c, float linear) { setGain(c, linear); }
    public void setClipPan(Clip c, float pan)      { setPan(c, pan); }

    private final String modid;
    private final Map<String, Buf> cache = new ConcurrentHashMap<>();
    /**
     * Listener position and unit facing direction; until setListener is called the listener sits
     * at the origin facing +x.
     */
    private volatile double lx=0, ly=0, ldx=1, ldy=0;
    private final Set<Clip> activeLoops = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public SoundEngine(String modid) { this.modid = modid; }

    public void setListener(double x, double y, double dirX, double dirY) {
        this.lx = x; this.ly = y;
        double len = Math.hypot(dirX, dirY);
        // A near-zero direction cannot be normalised, so it falls back to facing +x instead of
        // dividing by zero.
        if (len < 1e-8) { ldx = 1; ldy = 0; } else { ldx = dirX / len; ldy = dirY / len; }
    }

    public void load(String key) {
        // computeIfAbsent decodes each key once. A key already cached, including one that failed,
        // is never reloaded.
        cache.computeIfAbsent(key, k -> {
            final String path = "/assets/" + modid + "/sounds/ray/" + k + ".wav";
            try (InputStream raw = SoundEngine.class.getResourceAsStream(path)) {
                if (raw == null) throw new IOException("Not found: " + path);
                try (InputStream res = new BufferedInputStream(raw)) {
                    AudioInputStream ais = AudioSystem.getAudioInputStream(res);
                    AudioFormat src = ais.getFormat();
                    // Keeps the source sample rate and channel count and falls back to 44100 Hz
                    // and 2 channels when they are unspecified. The frame size is channels times 2
                    // bytes, so a mono 22050 Hz file becomes 22050 Hz, 1 channel, 2-byte frames.
                    AudioFormat dst = new AudioFormat(
                            AudioFormat.Encoding.PCM_SIGNED,
                            src.getSampleRate() > 0 ? src.getSampleRate() : 44100f,
                            16,
                            src.getChannels() != AudioSystem.NOT_SPECIFIED && src.getChannels() >= 1 ? src.getChannels() : 2,
                            (src.getChannels()>0? src.getChannels():2) * 2,
                            src.getSampleRate() > 0 ? src.getSampleRate() : 44100f,
                            false
                    );
                    // When the preferred conversion is not supported, the fallback target is 44100
                    // Hz stereo with 4-byte frames.
                    if (!AudioSystem.isConversionSupported(dst, src)) {
                        dst = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, 44100f, 16, 2, 4, 44100f, false);
                        ais = AudioSystem.getAudioInputStream(dst, ais);
                    } else {
                        ais = AudioSystem.getAudioInputStream(dst, ais);
                    }
                    return new Buf(dst, readAll(ais));
                }
            } catch (Exception e) {
                // A failed load caches an empty 44100 Hz stereo buffer under the key, so later
                // plays of it do not retry the decode.
                e.printStackTrace();
                return new Buf(new AudioFormat(44100f,16,2,true,false), new byte[0]);
            }
        });
    }

    /**
     * Strips folder and extension from each listed name, so "ray/step.wav" loads under key "step";
     * a name reduced to nothing is skipped.
     */
    public void loadAllFromRayFolder() {
        final String base = "/assets/" + modid + "/sounds/ray";
        List<String> names = listResourceWavs(base);
        for (String name : names) {
            int slash = name.lastIndexOf('/');
            String file = slash >= 0 ? name.substring(slash + 1) : name;
            int dot = file.lastIndexOf('.');
            String key = dot >= 0 ? file.substring(0, dot) : file;
            if (!key.isEmpty()) load(key);
        }
    }

    /**
     * Tries three locations in order. The first is the resource URL as a plain directory; the
     * second is the jar named by the code source; the third is a code-source directory with the
     * base path resolved inside it. Each result is prefixed "ray/". Errors are printed and
     * whatever was collected so far is returned.
     */
    private static List<String> listResourceWavs(String basePath) {
        List<String> out = new ArrayList<>();
        try {
            URL url = SoundEngine.class.getResource(basePath);
            if (url != null && "file".equals(url.getProtocol())) {
                Path dir = Paths.get(url.toURI());
                if (Files.isDirectory(dir)) {
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.wav")) {
                        for (Path p : ds) {
                            out.add(dir.relativize(p).toString().replace('\\','/'));
                        }
                    }
                    // Directory names come back relative to the folder, so "a.wav" becomes
                    // "ray/a.wav" to match the jar branch's form.
                    for (int i=0;i<out.size();i++){
                        out.set(i, "ray/" + out.get(i));
                    }
                    return out;
                }
            }
            String pathInJar = basePath.startsWith("/") ? basePath.substring(1) : basePath;
            CodeSource src = SoundEngine.class.getProtectionDomain().getCodeSource();
            if (src != null) {
                URI loc = src.getLocation().toURI();
                Path p = Paths.get(loc);
                if (Files.isRegularFile(p) && p.toString().endsWith(".jar")) {
                    try (JarFile jf = new JarFile(p.toFile())) {
                        Enumeration<JarEntry> en = jf.entries();
                        while (en.hasMoreElements()) {
                            JarEntry je = en.nextElement();
                            String name = je.getName();
                            // Jar entries under deeper subfolders also match here, while the
                            // directory branches only list files directly in the folder.
                            if (name.startsWith(pathInJar + "/") && name.endsWith(".wav") && !je.isDirectory()) {
                                String tail = name.substring(name.indexOf("ray/")); // "ray/xxx.wav"
                                out.add(tail);
                            }
                        }
                    }
                } else if (Files.isDirectory(p)) {
                    Path dir = p.resolve(pathInJar);
                    if (Files.isDirectory(dir)) {
                        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.wav")) {
                            for (Path f : ds) {
                                out.add("ray/" + f.getFileName().toString().replace('\\','/'));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }

    public void loadAll(String... keys) { for (String k : keys) load(k); }

    public void play(String key) { play(key, 1f); }

    /**
     * Plays centred and is not reported to sound listeners, unlike playAt.
     */
    public void play(String key, float vol) {
        Buf b = cache.get(key);
        if (b == null) { load(key); b = cache.get(key); }
        startClip(b, vol, 0f, false);
    }

    /**
     * A copy-on-write list lets fireSound iterate a snapshot, so listeners added or removed during
     * a notification only affect later sounds.
     */
    private final java.util.concurrent.CopyOnWriteArrayList<SoundListener> listeners
            = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addListener(SoundListener l) { if (l != null) listeners.add(l); }

    public void removeListener(SoundListener l) { listeners.remove(l); }

    private void fireSound(String key, double x, double y, float vol) {
        for (SoundListener l : listeners) {
            l.onSound(key, x, y, vol);
        }
    }

    public void playAt(String key, double sx, double sy) {
        playAt(key, sx, sy, 1f);
    }

    /**
     * Pan is the dot product of the unit vector to the source with the listener's right vector
     * (ldy, -ldx). Attenuation is 1/(1+0.35·d²). For example, with the listener at the origin
     * facing (1,0), a source at (0,-2) gives pan 1, full right, and attenuation 1/2.4 ≈ 0.417.
     * Listeners receive the attenuated volume before playback starts.
     */
    public void playAt(String key, double sx, double sy, float baseVol) {
        Buf b = cache.get(key); if (b == null) { load(key); b = cache.get(key); }
        double vx=sx-lx, vy=sy-ly, dist=Math.hypot(vx,vy);
        // A floor on the distance avoids dividing by zero; a source on the listener ends up with a
        // zero vector, so pan 0 and full volume.
        if (dist<1e-6) dist=1e-6;
        double inv = 1.0/dist;
        vx*=inv; vy*=inv;
        double rx =  ldy, ry = -ldx;
        float pan  = (float) clamp(vx*rx + vy*ry, -1, 1);
        double att = 1.0 / (1.0 + 0.35*dist*dist);
        float vol = (float) clamp(baseVol*att, 0, 1);

        fireSound(key, sx, sy, vol);
        startClip(b, vol, pan, false);
    }

    /**
     * Returns null when no line could be opened. A returned clip stays in activeLoops until it
     * stops or closes, and the caller ends it through stop or stopAll.
     */
    public Clip loop(String key, float vol, float pan) {
        Buf b = cache.get(key);
        if (b == null) { load(key); b = cache.get(key); }
        Clip c = newClip(b);
        if (c == null) return null;
        setGain(c, vol);
        setPan(c, pan);

        activeLoops.add(c);
        // Stopping or closing the clip removes it from the tracked set and closes it, so a loop
        // stopped directly on the Clip still releases its line.
        c.addLineListener(ev -> {
            if (ev.getType() == LineEvent.Type.STOP || ev.getType() == LineEvent.Type.CLOSE) {
                activeLoops.remove(c);
                try { c.close(); } catch (Exception ignored) {}
            }
        });

        c.loop(Clip.LOOP_CONTINUOUSLY);
        c.start();
        return c;
    }

    /**
     * With wait set, the thread sleeps for the buffer's duration, bytes divided by frame size
     * divided by frame rate. For example, 176400 bytes at 4-byte frames and 44100 Hz sleeps 1000
     * ms, and the clip is then drained and closed.
     */
    private void startClip(Buf b, float vol, float pan, boolean wait) {
        Clip c = newClip(b); if (c == null) return;
        setGain(c, vol);
        setPan(c, pan);
        c.start();
        if (wait) {
            try {
                Thread.sleep(Math.max(1, (long)(1000.0 *
                        (b.data.length/(double)b.fmt.getFrameSize())/b.fmt.getFrameRate())));
            } catch (InterruptedException ignored) {}
            c.drain(); c.close();
        } else {
            // Closing on STOP releases the line once a one-shot finishes, since nothing else keeps
            // a reference to it.
            c.addLineListener(ev -> { if (ev.getType()==LineEvent.Type.STOP) c.close(); });
        }
    }

    /**
     * Opens a Clip on the whole buffer. Any failure is printed and yields null, which the callers
     * treat as nothing to play.
     */
    private Clip newClip(Buf b) {
        try {
            Clip c = (Clip) AudioSystem.getLine(new DataLine.Info(Clip.class, b.fmt));
            c.open(b.fmt, b.data, 0, b.data.length);
            return c;
        } catch (Exception e) { e.printStackTrace(); return null; }
    }

    /**
     * Converts linear volume to decibels and clamps the result to the control's range. Linear 0.5
     * gives about -6.02 dB, and the 0.0001 floor gives -80 dB instead of negative infinity. A line
     * without a master gain control throws IllegalArgumentException, which leaves the gain
     * unchanged.
     */
    private static void setGain(Clip c, float linear) {
        linear = Math.max(0.0001f, Math.min(1f, linear)); // защита от нуля
        try {
            FloatControl gc = (FloatControl) c.getControl(FloatControl.Type.MASTER_GAIN);
            float min = gc.getMinimum(), max = gc.getMaximum();
            float db = (float) (20.0 * Math.log10(linear));
            db = Math.max(min, Math.min(max, db));
            gc.setValue(db);
        } catch (IllegalArgumentException ignored) {}
    }
    /**
     * Pan is clamped to [-1, 1]; a line without a pan control is left as it is.
     */
    private static void setPan(Clip c, float pan) {
        pan = Math.max(-1f, Math.min(1f, pan));
        try {
            FloatControl pc = (FloatControl) c.getControl(FloatControl.Type.PAN);
            pc.setValue(pan);
        } catch (IllegalArgumentException ignored) {}
    }

    /**
     * Reads the converted stream to its end in 64 KiB chunks so the whole sound sits in memory for
     * reuse by every clip.
     */
    private static byte[] readAll(AudioInputStream ais) throws IOException {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            byte[] buf = new byte[65536];
            int r;
            while ((r = ais.read(buf)) != -1) bos.write(buf, 0, r);
            return bos.toByteArray();
        }
    }

    private static double clamp(double v,double a,double b){ return v<a?a:(v>b?b:v); }
}
