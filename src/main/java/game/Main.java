/*
 * Asks whether to go fullscreen, opens the window and draws a 384x192 image that is scaled up to
 * the frame. start runs the fixed-step loop in run on a "Game" thread and the Console on another
 * thread. The loop turns elapsed nanoseconds into delta in units of frameTime, runs one update per
 * whole unit and renders once per pass. stop exits the process.
 */
package game;

import graphics.Screen;

import input.Input;
import input.Mouse;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Main extends Canvas implements Runnable {

    public static boolean FULLSCREEN = true;

    public static final String version = "Version: Alpha 1.5.1";

    public static final int WIDTH_WONDOW = 768;
    /**
     * 768 / 12 * 7 = 448 window pixels high.
     */
    public static final int HEIGHT_WINDOW = WIDTH_WONDOW / 12 * 7;

    /**
     * The internal resolution is half the window width, 384 by 192, and is scaled up when drawn.
     */
    public static final int WIDTH = WIDTH_WONDOW / 2;
    public static final int HEIGHT = 192;

    private boolean RUNNING = false;

    private BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
    /**
     * The image's own backing array; the constructor gives this same array to the Screen, so
     * Screen writes change the image directly.
     */
    private int[] pixels = ((DataBufferInt) image.getRaster().getDataBuffer()).getData();

    /**
     * Updates per second; update recomputes frameTime from it, so a change made from the Console
     * takes effect on the next update.
     */
    public static int framerate = 60;
    private static JFrame frame;
    private static Screen screen;
    private static GameStateManager gsm;
    private static Console console;
    private static Input input = new Input();
    private static Mouse mouse = new Mouse();

    Graphics ig;

    public Main() {
        // Any reply other than Yes, including closing the dialog, gives windowed mode.
        int reply = JOptionPane.showConfirmDialog(null, "Do you want to enable fullscreen ?", "FULLSCREEN", JOptionPane.YES_NO_OPTION);
        if (reply == JOptionPane.YES_OPTION) {
            FULLSCREEN = true;
        } else {
            FULLSCREEN = false;
        }
        setPreferredSize(new Dimension(WIDTH_WONDOW, HEIGHT_WINDOW));
        setMinimumSize(new Dimension(WIDTH_WONDOW, HEIGHT_WINDOW));
        setMaximumSize(new Dimension(WIDTH_WONDOW, HEIGHT_WINDOW));
        frame = new JFrame("Delta");
        frame.add(this, BorderLayout.CENTER);
        if (FULLSCREEN) {
            frame.setUndecorated(true);
            frame.setResizable(false);
        }
        frame.pack();
        addKeyListener(input);
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLocationRelativeTo(null);
        // Fullscreen here is an undecorated window at the origin with the size of the whole
        // screen.
        if (FULLSCREEN) {
            Toolkit tk = Toolkit.getDefaultToolkit();
            frame.setLocation(0, 0);
            frame.setSize(tk.getScreenSize());
        }
        frame.setVisible(true);
        Random r = new Random();
        // Random noise shows until the first rendered frame replaces it.
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = r.nextInt(0xffffff);
        }
        // gsm must exist before the Console, which takes it; the Screen's own pixel array is then
        // replaced by the image's.
        gsm = new GameStateManager();
        console = new Console(this, gsm);
        screen = new Screen(WIDTH, HEIGHT);
        screen.pixels = pixels;
    }

    public void start() {
        // A second call does nothing, so only one game thread and one console thread are started.
        if (RUNNING) {
            return;
        }
        RUNNING = true;
        new Thread(this, "Game").start();
        new Thread(console, "Game Console").start();
    }

    public void stop() {
        if (!RUNNING) {
            return;
        }
        RUNNING = false;
        System.exit(0);
    }

    /**
     * 1e9 / 60 nanoseconds, one update at 60 per second.
     */
    double frameTime = 1.6666666E07;
    long now = System.nanoTime();
    long last = System.nanoTime();
    double lastTime = System.currentTimeMillis();
    int ups = 0;
    int fps = 0;
    static double delta = 0;

    @Override
    public void run() {

        int tick = 0;
        while (RUNNING) {
            now = System.nanoTime();
            // Example: 33.3 ms since the last pass at 60 per second adds 2 to delta, so two
            // updates run before this pass renders.
            delta = delta + ((now - last) / frameTime);
            last = System.nanoTime();
            while (delta >= 1) {
                update();
                ups++;
                delta--;
            }
            render();
            fps++;
            // Once per second the ups and fps counters are reset.
            if (System.currentTimeMillis() - lastTime >= 1000) {
                lastTime = System.currentTimeMillis();
                tick++;
                if (tick >= 1) {
                    tick = 0;
                }
                ups = 0;
                fps = 0;
            }
        }
    }

    private void update() {
        // Integer division: framerate 60 gives 16666666 ns.
        frameTime = 1000000000 / framerate;
        gsm.update();
    }

    private void render() {
        BufferStrategy bs = getBufferStrategy();
        // The first call only creates triple buffering and skips drawing, since no strategy exists
        // yet.
        if (bs == null) {
            createBufferStrategy(3);
            return;
        }
        Graphics g = bs.getDrawGraphics();
        ig = image.getGraphics();
        // Screen's static Graphics is pointed at the image, so its drawing lands in the
        // low-resolution image.
        Screen.g = ig;
        g.setColor(new Color(0x0));
        g.fillRect(0, 0, frame.getWidth(), frame.getWidth() + 6);
        // Both overloads draw into the image: first through the Screen and its pixels, then
        // through Graphics.
        gsm.render(screen, ig);
        gsm.render(ig);
        // The image is stretched to the current frame size.
        g.drawImage(image, 0, 0, frame.getWidth(), frame.getHeight(), null);
        ig.dispose();
        g.dispose();
        bs.show();
    }

    public static float getWindowWidthScalar() {
        // Ratio of internal pixels to window pixels: a 768-wide window gives 0.5.
        return (float) WIDTH / frame.getWidth();
    }

    public static float getWindowsHeightScalar() {
        return (float) HEIGHT / frame.getHeight();
    }

    public static void resetDelta() {
        // Setting delta to -1 means a full extra frame time must pass before the next update runs.
        delta = -1;
    }

    public boolean isRUNNING() {
        return RUNNING;
    }
}
