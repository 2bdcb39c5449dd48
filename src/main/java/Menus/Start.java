package Menus;

import Hero.Hero_2;

import javax.swing.JOptionPane;

/**
 *
 * This class starts the game: it asks for the hero's name and opens the
 * explore window for the new hero.
 *
 */
public class Start {

    /**
     * Starts the game. A cancelled name prompt ends the program.
     *
     * @param args are not used
     */
    public static void main(String[] args) {
        String name = JOptionPane.showInputDialog(null, "What is the name of your hero?", "Legend of the Secret", JOptionPane.QUESTION_MESSAGE);
        if (name == null) {
            System.exit(0);
        }
        Explore eg = new Explore(new Hero_2(name));
        eg.setLocationRelativeTo(null);
        eg.setVisible(true);
    }
}
