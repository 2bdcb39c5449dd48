/*
 * Drives the explore window and the windows it opens through real Swing clicks, then checks the
 * Hero_2 object that they all read and change. Each test builds an Explore on the event thread and
 * presses buttons with click, which queues the press so that a modal dialog it opens cannot block
 * the test thread. The test then finds that dialog and presses one of its buttons with answer.
 * Windows and dialogs are found by polling Window.getWindows and searching components by type and
 * button text, so the tests depend on button labels and on the order of components. The AfterEach
 * step disposes every window so that the next test's polling cannot find a stale one.
 */
package Menus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Hero.Hero_2;
import Hero.Item;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Plays each job of the explore window as a player would: clicking its buttons and answering its
 * dialogs. Every step here is on the safe ground around a place, where no enemy is met.
 */
class ExploreTest {

    /**
     * JUnit 5 makes a new test instance for each test method, so every test starts from a fresh
     * hero; the name "Tester" also sets the names of the files the save test writes.
     */
    private final Hero_2 hero = new Hero_2("Tester");

    @AfterEach
    void closeWindows() throws Exception {
        // Disposal runs on the event thread and waits there, so no frame or dialog left by one
        // test is still showing when the next test starts polling.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    @Test
    void startAsksForTheNameAndOpensExplore() throws Exception {
        // Start.main runs on its own thread because its name prompt is modal and would otherwise
        // stop the test before the prompt could be filled in.
        new Thread(() -> Start.main(new String[0])).start();
        JDialog prompt = dialog("OK");
        SwingUtilities.invokeAndWait(() -> all(prompt, JTextField.class).get(0).setText("Aria"));
        answer("OK");
        Explore explore = showing(Explore.class);
        assertEquals("Explore - Legend of the Secret", explore.getTitle());
        assertTrue(texts(explore).contains("Name: Aria"));
        assertTrue(texts(explore).contains("Courtshore Village"));
        // The travel list is expected to hold six places.
        assertEquals(6, all(explore, JComboBox.class).get(0).getItemCount());
    }

    @Test
    void walkingIsStoppedAtEachEdgeAndEntersAndLeavesPlaces() throws Exception {
        Explore explore = open();
        click(explore, "North");
        assertTrue(texts(explore).contains("You travelled north."));
        // The empty place name means the hero stands on open ground, where the store and rest
        // buttons are disabled.
        assertEquals("", hero.getHeroPlace());
        assertFalse(button(explore, "Visit the Store").isEnabled());
        assertFalse(button(explore, "Rest").isEnabled());
        // Together with the first step, five steps north reach the northern edge, where that
        // direction button becomes disabled; five steps west then reach the western edge.
        walk(explore, "North", 4);
        assertFalse(button(explore, "North").isEnabled());
        walk(explore, "West", 5);
        assertFalse(button(explore, "West").isEnabled());
        walk(explore, "East", 4);
        walk(explore, "South", 4);
        assertTrue(texts(explore).contains("You arrived at Courtshore Village."));
        assertTrue(button(explore, "Visit the Store").isEnabled());

        // Setting the place to Falconlake City is expected to move the hero there, so the walk
        // that follows tests the east and south edges on that side and ends at the corner (390,
        // 290).
        hero.setHeroPlace("Falconlake City");
        walk(explore, "East", 4);
        assertFalse(button(explore, "East").isEnabled());
        walk(explore, "South", 4);
        assertFalse(button(explore, "South").isEnabled());
        assertEquals(new Point(390, 290), hero.getHeroLocationPoint());
    }

    @Test
    void travelGoesToAVisitedPlaceForItsPrice() throws Exception {
        hero.setHeroPlace("Falconlake City");
        hero.setHeroPlace("Courtshore Village");
        Explore explore = open();
        JComboBox<?> towns = all(explore, JComboBox.class).get(0);
        // Index 2 is a place the hero has not visited, so the list is expected to refuse it and
        // keep index 0.
        SwingUtilities.invokeAndWait(() -> towns.setSelectedIndex(2));
        assertEquals(0, towns.getSelectedIndex(), "an unvisited place cannot be chosen");
        SwingUtilities.invokeAndWait(() -> towns.setSelectedIndex(5));
        click(explore, "Travel");
        answer("Yes");
        assertEquals("Falconlake City", hero.getHeroPlace());
        assertEquals(65, hero.getMoney());

        hero.setMoney(34);
        SwingUtilities.invokeAndWait(() -> towns.setSelectedIndex(0));
        click(explore, "Travel");
        answer("Yes");
        // The refusal comes as a second dialog after the Yes answer, and answer returns its
        // message text.
        assertEquals("You do not have enough money or you have not visited that place.", answer("OK"));
        assertEquals("Falconlake City", hero.getHeroPlace());
        assertEquals(34, hero.getMoney());

        hero.setMoney(100);
        // Enter in the open list selects the highlighted row this way, disabled or not.
        SwingUtilities.invokeAndWait(() -> towns.setSelectedItem("Highgate City"));
        click(explore, "Travel");
        answer("Yes");
        answer("OK");
        assertEquals("Falconlake City", hero.getHeroPlace());
        assertEquals(100, hero.getMoney());
    }

    @Test
    void restHealsForMoneyOnlyWhenHurtAndRested() throws Exception {
        hero.setHealth(10);
        Explore explore = open();
        // From 100 money, one rest leaves 65, so a rest costs 35; the second heal after six steps
        // brings it to 30.
        rest(explore);
        assertTrue(answer("OK").contains("rested"));
        assertEquals(100, hero.getHealth());
        assertEquals(65, hero.getMoney());

        rest(explore);
        assertTrue(answer("OK").contains("don't need to rest"));
        hero.setHealth(10);
        rest(explore);
        // Right after a rest, the hero must take steps before resting again, even when hurt.
        assertTrue(answer("OK").contains("cannot rest yet"));
        assertEquals(10, hero.getHealth());
        assertEquals(65, hero.getMoney());

        // Six steps east and west are enough to allow another rest.
        steps(explore, 6);
        rest(explore);
        answer("OK");
        assertEquals(100, hero.getHealth());
        assertEquals(30, hero.getMoney());
    }

    @Test
    void lootFoundOnAStepIsInTheHerosItems() throws Exception {
        Explore explore = open();
        // Loot is random, so the hero alternates east and west until an item is found, starting
        // from the one item it holds; the 1000-step limit keeps the loop finite.
        for (int i = 0; i < 1000 && hero.getItems().size() == 1; i++) {
            click(explore, i % 2 == 0 ? "East" : "West");
        }
        assertEquals(2, hero.getItems().size());
        assertTrue(texts(explore).contains(hero.getItems().get(1).getItemStats()));
    }

    @Test
    void savingWritesTheHeroAndItsLogAndTheCloseDialogCanReturn() throws Exception {
        Explore explore = open();
        click(explore, "North");
        try {
            click(explore, "Save Progress");
            assertTrue(answer("OK").contains("Tester.ser"));
            // The save file takes the hero's name and holds a serialized Hero_2 with its stats,
            // its position and whether each village has been visited.
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("Tester.ser"))) {
                Hero_2 saved = (Hero_2) in.readObject();
                assertEquals(hero.getHeroStats(), saved.getHeroStats());
                assertEquals(hero.getHeroLocationPoint(), saved.getHeroLocationPoint());
                assertTrue(saved.getLocationObject().getVillageList().get(0).getVisited());
            }
            click(explore, "Save the Hero's Log");
            answer("OK");
            String log = Files.readString(Path.of("Tester.txt"));
            assertTrue(log.startsWith("You travelled north.\n") && texts(explore).contains(log), "the log as the window shows it");
        } finally {
            new File("Tester.ser").delete();
            new File("Tester.txt").delete();
        }

        // A directory named Tester.ser makes writing the save file fail, so the save-and-quit path
        // must show its "could not be saved" message; the finally block removes the directory.
        File blocked = new File("Tester.ser");
        try {
            assertTrue(blocked.mkdir());
            // The close event is sent with invokeLater because it opens a modal dialog that would
            // block invokeAndWait.
            SwingUtilities.invokeLater(() -> explore.dispatchEvent(new WindowEvent(explore, WindowEvent.WINDOW_CLOSING)));
            answer("Save and Quit");
            assertTrue(answer("OK").contains("could not be saved"));
        } finally {
            blocked.delete();
        }
        SwingUtilities.invokeLater(() -> explore.dispatchEvent(new WindowEvent(explore, WindowEvent.WINDOW_CLOSING)));
        answer("Return to the Game");
        assertTrue(explore.isShowing());
    }

    @Test
    void aWonBattleReturnsToExploringWithTheReward() throws Exception {
        // 90 experience plus the reward for one win is expected to reach level 2.
        hero.addExperience(90);
        Explore explore = open();
        SwingUtilities.invokeLater(explore::startBattle);
        answer("OK");
        Battle battle = showing(Battle.class);
        assertFalse(explore.isShowing());
        // The second label in the battle window is read as the enemy's health text.
        String enemyHealth = all(battle, JLabel.class).get(1).getText();
        click(battle, "Attack");
        assertTrue(hero.getHealth() < 100);
        assertNotEquals(enemyHealth, all(battle, JLabel.class).get(1).getText());

        // A weapon built from 100 is expected to finish the enemy in one hit, which closes the
        // battle and opens a new Explore window.
        hero.setCurrentWeapon(new Item(100));
        click(battle, "Attack");
        assertFalse(battle.isShowing());
        Explore after = showing(Explore.class);
        assertNotSame(explore, after);
        assertTrue(texts(after).contains("You battled an enemy\nYou defeated the"));
        assertTrue(hero.getMoney() >= 120);
        assertEquals(2, hero.getLevel());
    }

    @Test
    void theStoreSellsItsGoodsUntilTheStockRunsOut() throws Exception {
        Explore explore = open();
        click(explore, "Visit the Store");
        Store store = showing(Store.class);
        assertTrue(store.getTitle().contains("Courtshore Village"));
        JList<?> goods = all(store, JList.class).get(0);
        assertEquals(3, goods.getModel().getSize());
        click(store, "Buy");
        assertTrue(answer("OK").contains("choose"));

        // The first stock item is kept before buying, since a sale is expected to move that same
        // object into the hero's items.
        Item bought = hero.getStoreItems().get(0);
        SwingUtilities.invokeAndWait(() -> goods.setSelectedIndex(0));
        click(store, "Buy");
        assertSame(bought, hero.getItems().get(1));
        assertEquals(100 - bought.getPrice(), hero.getMoney());

        hero.setMoney(0);
        SwingUtilities.invokeAndWait(() -> goods.setSelectedIndex(0));
        click(store, "Buy");
        assertEquals("You do not have enough money.", answer("OK"));
        // The failed purchase leaves the two remaining items unchanged.
        assertEquals(2, hero.getStoreItems().size());

        List<Item> left = new ArrayList<>(hero.getStoreItems());
        store.dispose();
        click(explore, "Visit the Store");
        // Visiting again without walking keeps the same stock.
        assertEquals(left, hero.getStoreItems());
        steps(explore, 6);
        click(explore, "Visit the Store");
        // After six steps the store has three items again, and the old ones are gone.
        assertEquals(3, hero.getStoreItems().size());
        assertFalse(hero.getStoreItems().contains(left.get(0)));
    }

    @Test
    void theInventoryEquipsTheChosenItem() throws Exception {
        Item found = new Item(1);
        hero.addItem(found);
        Explore explore = open();
        click(explore, "Check Inventory");
        Inventory inventory = showing(Inventory.class);
        click(inventory, "Equip");
        assertTrue(answer("OK").contains("choose"));
        // Index 0 is the hero's starting item and index 1 is the item added above.
        SwingUtilities.invokeAndWait(() -> all(inventory, JList.class).get(0).setSelectedIndex(1));
        click(inventory, "Equip");
        assertSame(found, hero.getCurrentWeapon());
    }

    @Test
    void theMapMarksTheHerosPosition() throws Exception {
        Explore explore = open();
        click(explore, "East");
        click(explore, "View Map");
        Map map = showing(Map.class);
        assertEquals(new Point(50, 40), map.player.getLocation());
    }

    @Test
    void theBoatRunsBetweenCourtshoreVillageAndFalconlakeCity() throws Exception {
        Explore explore = open();
        // The button object is kept because its label changes on the island and it is checked
        // again after leaving the village.
        AbstractButton boat = button(explore, "Take boat to Falconlake Island");
        click(explore, "Take boat to Falconlake Island");
        answer("OK");
        assertEquals("Falconlake City", hero.getHeroPlace());
        assertTrue(hero.getLocationObject().getCityList().get(1).getVisited());
        click(explore, "Take boat to Courtshore Village");
        assertTrue(answer("OK").contains("Courtshore Village"));
        assertEquals("Courtshore Village", hero.getHeroPlace());
        click(explore, "East");
        // Stepping east off the village is expected to hide the boat button.
        assertFalse(boat.isVisible());
    }

    private Explore open() throws Exception {
        // A one-element array carries the window out of the lambda, since the window must be built
        // and shown on the event thread.
        Explore[] explore = new Explore[1];
        SwingUtilities.invokeAndWait(() -> {
            explore[0] = new Explore(hero);
            explore[0].setVisible(true);
        });
        return explore[0];
    }

    private static void rest(Explore explore) throws Exception {
        click(explore, "Rest");
        answer("Yes");
    }

    /** Steps east and back west on the safe ground of Courtshore Village. */
    private static void steps(Explore explore, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            click(explore, i % 2 == 0 ? "East" : "West");
        }
    }

    private static void walk(Explore explore, String direction, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            click(explore, direction);
        }
    }

    /** Clicks a button later on the event thread, so that a dialog it opens can be answered. */
    private static void click(Container root, String text) throws Exception {
        AbstractButton button = button(root, text);
        SwingUtilities.invokeLater(button::doClick);
        // The empty task waits in the event queue behind the click, so the click has been handled,
        // or a modal dialog has started its own event loop, before this method returns.
        SwingUtilities.invokeAndWait(() -> { });
    }

    private static AbstractButton button(Container root, String text) {
        return all(root, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().orElseThrow();
    }

    /** Clicks the button of the showing dialog and returns the dialog's message. */
    private static String answer(String text) throws Exception {
        JDialog dialog = dialog(text);
        // The message is read before the button is pressed, because pressing it closes the dialog.
        String message = String.valueOf(all(dialog, JOptionPane.class).get(0).getMessage());
        SwingUtilities.invokeAndWait(() -> button(dialog, text).doClick());
        // This empty task lets events queued by the answer run before the next lookup.
        SwingUtilities.invokeAndWait(() -> { });
        return message;
    }

    private static JDialog dialog(String button) throws InterruptedException {
        // Polling up to 500 times at 10 ms gives a dialog about five seconds to appear; a dialog
        // is recognized by a button with the given label.
        for (int i = 0; i < 500; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && all((JDialog) w, AbstractButton.class).stream().anyMatch(b -> button.equals(b.getText()))) {
                    return (JDialog) w;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no dialog with " + button);
    }

    /**
     * Returns the first showing window of the given type, polling in the same way as dialog.
     */
    private static <T extends Window> T showing(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + type.getSimpleName() + " is showing");
    }

    private static String texts(Container root) {
        StringBuilder text = new StringBuilder();
        for (JTextComponent c : all(root, JTextComponent.class)) {
            // A newline after each component's text means a contains check can also match text
            // that runs across lines within one component.
            text.append(c.getText()).append('\n');
        }
        return text.toString();
    }

    /**
     * Searches depth-first through all descendants of root, not root itself, in component order;
     * results include parts inside composite components, so index-based lookups depend on the
     * layout.
     */
    private static <T> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }
}
