package game;

import java.util.Scanner;

public class Console implements Runnable {

    private final GameStateManager gsm;
    private final Main main;

    public Console(Main main, GameStateManager gsm) {
        this.main = main;
        this.gsm = gsm;
    }

    @Override
    public void run() {
        // nextLine blocks, so a stop is only noticed after the next line is entered.
        Scanner s = new Scanner(System.in);
        while (main.isRUNNING()) {
            System.out.print("Console:");
            String line = s.nextLine();
            // The answer is read as a whole line and a Framerate line goes no further, so neither
            // reaches the current state.
            if (line.startsWith("Framerate")) {
                System.out.println("How many frames per second ? Anwser:");
                int fps = 0;
                try {
                    fps = Integer.parseInt(s.nextLine().trim());
                } catch (NumberFormatException e) {
                    // not a number: fps stays 0 and is refused below
                }
                // 0 or less would stop the game loop, which divides by the framerate
                if (fps > 0) {
                    Main.framerate = fps;
                } else {
                    System.out.println("The framerate must be a whole number above 0; it stays " + Main.framerate);
                }
                continue;
            }
            // Matching is by line ending and tried in this order.
            if (line.endsWith("Editor")) {
                gsm.changeGameState(GameStateManager.GAMESTATE_EDITOR);
                continue;
            }
            if (line.endsWith("Game")) {
                gsm.changeGameState(GameStateManager.GAMESTATE_GAME);
                continue;
            }
            if (line.endsWith("Menu")) {
                gsm.changeGameState(GameStateManager.GAMESTATE_MENU);
                continue;
            }
            if (line.endsWith("MC")) {
                gsm.changeGameState(GameStateManager.GAMESTATE_MODEL_CREATOR);
                continue;
            }
            // Lines that switch no state go to whichever state is current.
            gsm.getGs().console(line);

        }
    }

}
