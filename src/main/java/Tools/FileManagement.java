package Tools;

import Hero.Hero_2;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutputStream;

import javax.swing.JOptionPane;

/**
 *
 * This class writes the save files of the hero to the working directory.
 *
 */
public class FileManagement {

    /**
     * Saves the hero to the file with the hero's name and .ser.
     *
     * @param hero is the hero to save
     */
    public void saveFile(Hero_2 hero) {
        String gs = hero.getName() + ".ser";
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(gs))) {
            oos.writeObject(hero);
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(null, "The hero could not be saved: " + ioe.getMessage());
            return;
        }
        JOptionPane.showMessageDialog(null, "The hero with the name " + hero.getName() + " has been saved with the filename " + gs + ".");
    }

    /**
     * Saves a text to the file with the given name and .txt.
     *
     * @param text is the text to save
     * @param name is the name of the file without .txt
     */
    public void saveTxt(String text, String name) {
        String fileName = name + ".txt";
        try (FileWriter fw = new FileWriter(fileName)) {
            fw.write(text);
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(null, "The log could not be saved: " + ioe.getMessage());
            return;
        }
        JOptionPane.showMessageDialog(null, "The hero's log has been saved with the filename " + fileName + ".");
    }
}
