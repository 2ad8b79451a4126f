/*
 * The entry point builds the window and starts the game and console threads.
 */
package game;

public class Start {

    public static void main(String[] args) {
        new Main().start();
    }
}
