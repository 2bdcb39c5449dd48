/*
 * A Swing frame that drives exploration. It shows the hero's stats, current weapon and travel log,
 * moves the hero one step per direction button, and lets the player rest, shop, open the inventory
 * or map, travel by list or by boat, and save. Each direction click first asks battleTrue whether
 * the map value under the hero starts a battle; if it does, startBattle disposes this frame and
 * opens a Battle window, and otherwise hero.move runs and its result code sets which direction
 * buttons are enabled. Every click then refreshes the place field, rebuilds the town list, lowers
 * the hero's rest counter and store stock, and may add loot. The town list is a combo box subclass
 * that keeps a set of disabled row indices, which refreshLocation fills from the visited flags of
 * the villages, towns and cities, and the hero object is the state that every window shares.
 */
package Menus;

import Hero.Hero_2;
import Hero.Item;

import Places.City;
import Places.Locations;
import Places.Town;
import Places.Village;

import Tools.FileManagement;
import Tools.RDN;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 *
 * This class creates the explore window. It handles the movement of the hero
 * throughout the map. It also allows the hero to travel to different towns
 * and save the game.
 *
 */
public final class Explore extends JFrame {

    /**
     * The one hero that every handler reads and changes. The text areas and the place field hold
     * copies of its getters' output, refreshed from it after moves and whenever the window regains
     * focus.
     */
    private final Hero_2 hero;
    /**
     * Created in initComponents, so it is null until that call; refreshLocation empties and
     * refills it on each call.
     */
    private FullTownList townList;

    /**
     * Taken from the hero in the constructor; after that only its three lists are used, through
     * the fields below.
     */
    private Locations locations;
    /**
     * refreshLocation reads the village, town and city lists in that order, so villages fill the
     * first rows of the combo box, then towns, then cities. A row's index therefore depends on the
     * sizes of the earlier lists, and the disabled marks are kept by index.
     */
    ArrayList<Village> villages;
    ArrayList<Town> towns;
    ArrayList<City> cities;

    /**
     * Creates new form Explore
     * <p>
     * The constructor
     * </p>
     *
     * @param hero is used to retrieve the hero
     */
    public Explore(Hero_2 hero) {
        // Reads from the parameter because this.hero is not assigned until further down the
        // constructor.
        locations = hero.getLocationObject();

        // Must run before any widget is touched: every component field is null until
        // initComponents creates it.
        initComponents();
        // Starts hidden; refreshLocation shows it again only when the current town field holds one
        // of the two boat stops.
        specialTravel.setVisible(false);

        // The log starts from the text stored on the hero, so a hero that already travelled shows
        // its earlier log lines here.
        heroLogArea.setText(hero.getTravels());

        // Disabled as a start value only; refreshLocation at the end of the constructor makes the
        // final choice from the current town field.
        visitStore.setEnabled(false);
        rest.setEnabled(false);

        // On the still-empty area, append gives the same result as setText; the focus handler
        // later replaces this text with setText.
        heroStatsArea.append(hero.getHeroStats());

        weaponStatsArea.append(hero.displayCurrentWeapon());
        // Must be set before refreshLocation, which decides the store, rest and boat buttons from
        // this text rather than from the hero.
        currentTownField.setText(hero.getHeroPlace());
        this.hero = hero;

        // The lists must be assigned before refreshLocation, which iterates all three and would
        // throw NullPointerException on a null field.
        villages = locations.getVillageList();
        towns = locations.getTownList();
        cities = locations.getCityList();
        refreshLocation();
    }

    /**
     * allows disabled towns in the JComboList
     */
    private class FullTownList extends JComboBox<Object> {

        /**
         * The constructer which sets the renderer.
         */
        public FullTownList() {
            // Installs the renderer that greys rows whose index is in disabled_items; the renderer
            // is an inner class of this combo box, so it reads this box's set directly.
            super.setRenderer(new FullTownListRenderer());
        }

        /**
         * Holds row indices boxed as Integer, not the items themselves, so a mark belongs to a
         * position and any change that shifts rows changes which item is drawn disabled.
         * travelActionPerformed in the outer frame reads this set too.
         */
        private Set<Object> disabled_items = new HashSet<Object>();

        /**
         * A method that adds the items in the JComboBox and disables them if
         * they are not visited.
         */
        public void addItem(Object anObject, boolean disabled) {
            // The item is appended at the end, so getItemCount() - 1 is its index: with two rows
            // already present, the new row is index 2 and 2 is marked.
            super.addItem(anObject);
            if (disabled) {
                disabled_items.add(getItemCount() - 1);
            }
        }
        /**
         * A new set is started together with the emptied model; otherwise marks from the previous
         * fill would grey whatever rows later land at the same indices.
         */
        @Override
        public void removeAllItems() {
            super.removeAllItems();
            disabled_items = new HashSet<Object>();
        }

        /**
         *
         * @param anIndex the index of the item to remove
         */
        @Override
        public void removeItemAt(int anIndex) {
            // The int index is boxed to Integer for Set.remove, so only the mark stored for that
            // exact position is dropped.
            super.removeItemAt(anIndex);
            disabled_items.remove(anIndex);
        }

        /**
         * removes anObject and its disabled mark
         */
        @Override
        public void removeItem(Object anObject) {
            // The marks are dropped before super.removeItem runs, because this search needs the
            // item still in the model. The match here is by reference with ==, so only the same
            // object instance counts.
            for (int i = 0; i < getItemCount(); i++) {
                if (getItemAt(i) == anObject) {
                    disabled_items.remove(i);
                }
            }
            super.removeItem(anObject);
        }

        /**
         * Selects the index only if it is not disabled.
         * @param index is the index to select
         */
        @Override
        public void setSelectedIndex(int index) {
            // A disabled index is ignored and the current selection stays as it was, so a greyed
            // row cannot become the selection through this method.
            if (!disabled_items.contains(index)) {
                super.setSelectedIndex(index);
            }
        }

        /**
         * Sets the default renderer of the JComboBox
         */
        private class FullTownListRenderer extends BasicComboBoxRenderer {

            /**
             * Swing calls this for each popup row with its index and for the closed box with index
             * -1; -1 is never in the set, so the shown selection is always drawn in normal colors.
             */
            @Override
            public Component getListCellRendererComponent(JList list,
                    Object value, int index, boolean isSelected,
                    boolean cellHasFocus) {

                // Normal selection colors are set first, so an enabled row under the mouse is
                // highlighted.
                if (isSelected) {
                    setBackground(list.getSelectionBackground());
                    setForeground(list.getSelectionForeground());
                } else {
                    setBackground(list.getBackground());
                    setForeground(list.getForeground());
                }

                // Applied after the selection colors, so a disabled row looks unselected even
                // while highlighted: plain background with the look and feel's disabled label
                // color.
                if (disabled_items.contains(index)) {
                    setBackground(list.getBackground());
                    setForeground(UIManager.getColor("Label.disabledForeground"));
                }
                setFont(list.getFont());

                // A null value is drawn as an empty string.
                setText((value == null) ? "" : value.toString());

                // The same label instance is returned for every row; because of that, each call
                // sets every property it uses so nothing carries over from the previous row.
                return this;
            }
        }
    }

    /**
     * sets the enabled and disabled items in the list
     */
    public void refreshLocation() {
        // Clearing first also resets the disabled marks through the overridden removeAllItems, so
        // each call rebuilds the list from the current visited flags.
        townList.removeAllItems();

        // A visited village is added enabled and an unvisited one with a disabled mark, so every
        // known place is listed but only visited ones can be picked for travel.
        for (Village v : villages) {
            if (v.getVisited()) {
                String name = v.getName();
                // Drops an earlier row holding this same name object before adding it, so that
                // name ends up listed once, at the end.
                townList.removeItem(name);
                townList.addItem(name);
                // These enables are provisional: the check on the current town field after the
                // three loops sets both buttons again.
                visitStore.setEnabled(true);
                rest.setEnabled(true);
            } else {
                townList.addItem(v.getName(), true);
            }
        }

        // Same rule for towns, whose rows follow all the village rows.
        for (Town t : towns) {
            if (t.getVisited()) {
                String name = t.getName();
                townList.removeItem(name);
                townList.addItem(name);
                visitStore.setEnabled(true);
                rest.setEnabled(true);
            } else {
                townList.addItem(t.getName(), true);
            }

        }

        // Same rule for cities, which take the last rows of the list.
        for (City c : cities) {
            if (c.getVisited()) {
                String name = c.getName();
                townList.removeItem(name);
                townList.addItem(name);
                visitStore.setEnabled(true);
                rest.setEnabled(true);
            } else {
                townList.addItem(c.getName(), true);
            }

        }

        // The final state of the store and rest buttons depends only on whether the hero is in a
        // named place: an empty current town field disables both, any other text enables both.
        if (!currentTownField.getText().equals("")) {
            visitStore.setEnabled(true);
            rest.setEnabled(true);
        } else {
            visitStore.setEnabled(false);
            rest.setEnabled(false);
        }
        // The boat button appears only for these two exact place names. When the field reads
        // Courtshore Village the button offers the island trip; any other text, including empty,
        // clears its label and hides it.
        switch (currentTownField.getText()) {
            case "Courtshore Village":
                specialTravel.setText("Take boat to Falconlake Island");
                specialTravel.setVisible(true);
                break;
            case "Falconlake City":
                specialTravel.setText("Take boat to Courtshore Village");
                specialTravel.setVisible(true);
                break;
            default:
                specialTravel.setText("");
                specialTravel.setVisible(false);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        // Every widget is created before any layout refers to it, because the group layouts below
        // need the component objects to exist.
        heroStatsPanel = new JPanel();
        heroStatsScroll = new JScrollPane();
        heroStatsArea = new JTextArea();
        weaponStatsPanel = new JPanel();
        weaponStatsScroll = new JScrollPane();
        weaponStatsArea = new JTextArea();
        navagationPanel = new JPanel();
        north = new JButton();
        west = new JButton();
        east = new JButton();
        south = new JButton();
        heroLogPanel = new JPanel();
        heroLogScroll = new JScrollPane();
        heroLogArea = new JTextArea();
        locationPanel = new JPanel();
        currentTownLabel = new JLabel();
        currentTownField = new JTextField();
        differentLable = new JLabel();
        // The combo box is the FullTownList subclass, so refreshLocation can add items with a
        // disabled mark and the renderer can grey them.
        townList = new FullTownList();
        travel = new JButton();
        actionsPanel = new JPanel();
        rest = new JButton();
        visitStore = new JButton();
        checkInventory = new JButton();
        viewMap = new JButton();
        specialTravel = new JButton();
        saveQuitPanel = new JPanel();
        save = new JButton();
        saveQuit = new JButton();
        clearBattleLog = new JButton();
        saveHeroLog = new JButton();
        // The title bar close button does nothing by itself; the windowClosing listener below runs
        // formWindowClosing, which alone decides whether to exit, save or stay.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setTitle("Explore - Legend of the Secret");
        // Regaining focus re-reads stats, weapon and place from the hero, so changes made in the
        // Inventory, Store or other windows appear when the player returns here.
        addWindowFocusListener(new WindowFocusListener() {
            @Override
            public void windowLostFocus(WindowEvent evt) {
            }
            @Override
            public void windowGainedFocus(WindowEvent evt) {
                formWindowGainedFocus(evt);
            }
        });
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        heroStatsPanel.setBorder(BorderFactory.createTitledBorder("Hero Stats"));

        // The stats, weapon and log areas are read-only; their text is only ever replaced or
        // appended by code.
        heroStatsArea.setEditable(false);
        heroStatsArea.setColumns(20);
        heroStatsArea.setFont(new Font("Tahoma", Font.PLAIN, 11)); // NOI18N
        heroStatsArea.setLineWrap(true);
        heroStatsArea.setRows(5);
        heroStatsScroll.setViewportView(heroStatsArea);

        GroupLayout heroStatsPanelLayout = new GroupLayout(heroStatsPanel);
        heroStatsPanel.setLayout(heroStatsPanelLayout);
        // A fixed 213 px wide scroll area inside the container gaps; the weapon panel uses the
        // same width so the two stack in one column.
        heroStatsPanelLayout.setHorizontalGroup(
            heroStatsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(heroStatsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(heroStatsScroll, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        heroStatsPanelLayout.setVerticalGroup(
            heroStatsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(heroStatsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(heroStatsScroll, GroupLayout.PREFERRED_SIZE, 163, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        weaponStatsPanel.setBorder(BorderFactory.createTitledBorder("Weapon Stats"));

        weaponStatsArea.setEditable(false);
        weaponStatsArea.setColumns(20);
        weaponStatsArea.setFont(new Font("Tahoma", Font.PLAIN, 11)); // NOI18N
        weaponStatsArea.setLineWrap(true);
        weaponStatsArea.setRows(5);
        weaponStatsScroll.setViewportView(weaponStatsArea);

        GroupLayout weaponStatsPanelLayout = new GroupLayout(weaponStatsPanel);
        weaponStatsPanel.setLayout(weaponStatsPanelLayout);
        weaponStatsPanelLayout.setHorizontalGroup(
            weaponStatsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(weaponStatsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(weaponStatsScroll, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // The weapon area is 114 px high against 163 px for the stats area above it.
        weaponStatsPanelLayout.setVerticalGroup(
            weaponStatsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, weaponStatsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(weaponStatsScroll, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        navagationPanel.setBorder(BorderFactory.createTitledBorder("Navagation"));

        north.setText("North");
        // Each direction button runs its own handler; all four follow the same battle check, move,
        // log and bookkeeping steps.
        north.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                northActionPerformed(evt);
            }
        });

        west.setText("West");
        west.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                westActionPerformed(evt);
            }
        });

        east.setText("East");
        east.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                eastActionPerformed(evt);
            }
        });

        south.setText("South");
        south.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                southActionPerformed(evt);
            }
        });

        GroupLayout navagationPanelLayout = new GroupLayout(navagationPanel);
        navagationPanel.setLayout(navagationPanelLayout);
        // West and east sit at the two ends of one row with a stretching gap between them; north
        // and south share a column 57 px from the left, aligned on their trailing edge.
        navagationPanelLayout.setHorizontalGroup(
            navagationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(navagationPanelLayout.createSequentialGroup()
                .addComponent(west)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(east))
            .addGroup(navagationPanelLayout.createSequentialGroup()
                .addGap(57, 57, 57)
                .addGroup(navagationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(south)
                    .addComponent(north, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(49, Short.MAX_VALUE))
        );
        navagationPanelLayout.setVerticalGroup(
            navagationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(navagationPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(north)
                .addGap(9, 9, 9)
                .addGroup(navagationPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(west)
                    .addComponent(east))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(south)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        heroLogPanel.setBorder(BorderFactory.createTitledBorder("Hero's Travels"));

        heroLogArea.setEditable(false);
        heroLogArea.setColumns(20);
        heroLogArea.setFont(new Font("Tahoma", Font.PLAIN, 11)); // NOI18N
        heroLogArea.setLineWrap(true);
        heroLogArea.setRows(5);
        heroLogScroll.setViewportView(heroLogArea);

        GroupLayout heroLogPanelLayout = new GroupLayout(heroLogPanel);
        heroLogPanel.setLayout(heroLogPanelLayout);
        // The log scroll pane has no fixed size, so it takes the width left over while the stats
        // column keeps its preferred width.
        heroLogPanelLayout.setHorizontalGroup(
            heroLogPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(heroLogPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(heroLogScroll)
                .addContainerGap())
        );
        heroLogPanelLayout.setVerticalGroup(
            heroLogPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(heroLogScroll)
        );

        locationPanel.setBorder(BorderFactory.createTitledBorder("Location"));

        currentTownLabel.setText("You are currently in:");

        currentTownField.setEditable(false);

        differentLable.setText("Travel to a different town:");

        travel.setText("Travel");
        travel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                travelActionPerformed(evt);
            }
        });

        GroupLayout locationPanelLayout = new GroupLayout(locationPanel);
        locationPanel.setLayout(locationPanelLayout);
        // The current town row and the label and combo box row stack at full width, with the
        // travel button on its own row 120 px from the left.
        locationPanelLayout.setHorizontalGroup(
            locationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(locationPanelLayout.createSequentialGroup()
                .addGroup(locationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(locationPanelLayout.createSequentialGroup()
                        .addComponent(differentLable)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(townList, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(locationPanelLayout.createSequentialGroup()
                        .addComponent(currentTownLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(currentTownField)))
                .addContainerGap())
            .addGroup(locationPanelLayout.createSequentialGroup()
                .addGap(120, 120, 120)
                .addComponent(travel)
                .addContainerGap(146, Short.MAX_VALUE))
        );
        locationPanelLayout.setVerticalGroup(
            locationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(locationPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(locationPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(currentTownLabel)
                    .addComponent(currentTownField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(locationPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(differentLable)
                    .addComponent(townList, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(travel))
        );

        actionsPanel.setBorder(BorderFactory.createTitledBorder("Actions"));

        rest.setText("Rest");
        rest.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                restActionPerformed(evt);
            }
        });

        visitStore.setText("Visit the Store");
        visitStore.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                visitStoreActionPerformed(evt);
            }
        });

        checkInventory.setText("Check Inventory");
        checkInventory.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkInventoryActionPerformed(evt);
            }
        });

        viewMap.setText("View Map");
        viewMap.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                viewMapActionPerformed(evt);
            }
        });

        // This starting label is replaced by the constructor's refreshLocation call, which either
        // sets a boat label or empties and hides the button.
        specialTravel.setText("Take the Boat");
        specialTravel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                specialTravelActionPerformed(evt);
            }
        });

        GroupLayout actionsPanelLayout = new GroupLayout(actionsPanel);
        actionsPanel.setLayout(actionsPanelLayout);
        // The rest button is fixed at 54 px beside the map button; the other three buttons stretch
        // to the width of that pair, because the parallel group is not resizable.
        actionsPanelLayout.setHorizontalGroup(
            actionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(actionsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(actionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(actionsPanelLayout.createSequentialGroup()
                        .addComponent(rest, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(viewMap))
                    .addComponent(visitStore, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(checkInventory, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(specialTravel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(3, 3, 3))
        );
        actionsPanelLayout.setVerticalGroup(
            actionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(actionsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(actionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(rest)
                    .addComponent(viewMap))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(visitStore)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(checkInventory)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(specialTravel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12))
        );

        saveQuitPanel.setBorder(BorderFactory.createTitledBorder("Save/Quit"));

        save.setText("Save Progress");
        save.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                saveActionPerformed(evt);
            }
        });

        saveQuit.setText("Save and Quit");
        saveQuit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                saveQuitActionPerformed(evt);
            }
        });

        clearBattleLog.setText("Clear the Hero's Log");
        clearBattleLog.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                clearBattleLogActionPerformed(evt);
            }
        });

        saveHeroLog.setText("Save the Hero's Log");
        saveHeroLog.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                saveHeroLogActionPerformed(evt);
            }
        });

        GroupLayout saveQuitPanelLayout = new GroupLayout(saveQuitPanel);
        saveQuitPanel.setLayout(saveQuitPanelLayout);
        saveQuitPanelLayout.setHorizontalGroup(
            saveQuitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(saveQuitPanelLayout.createSequentialGroup()
                .addGroup(saveQuitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(saveQuitPanelLayout.createSequentialGroup()
                        .addComponent(save)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(clearBattleLog, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(saveQuitPanelLayout.createSequentialGroup()
                        .addComponent(saveQuit)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveHeroLog)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        saveQuitPanelLayout.setVerticalGroup(
            saveQuitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, saveQuitPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(saveQuitPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(clearBattleLog)
                    .addComponent(save))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(saveQuitPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(saveHeroLog)
                    .addComponent(saveQuit))
                .addContainerGap())
        );

        // Content pane rows: log beside the stats and weapon column, then navigation beside
        // actions, then save and quit beside location.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(heroLogPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(heroStatsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(weaponStatsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(navagationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(actionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(saveQuitPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(locationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(heroStatsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(heroLogPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(weaponStatsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(navagationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(actionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(locationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(saveQuitPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // Sizes the frame to the preferred sizes set above; nothing else gives the frame a size.
        pack();
    }//GEN-END:initComponents

    /**
     * A method that creates a random number to see if the hero battles an enemy.
     * @return the boolean value of whether or not the hero battles an enemy.
     */
    public boolean battleTrue() {
        // Starts false; only the three RDN branches below can set it true.
        boolean battle = false;
        // Indexed first by x and then by y; the coordinates are truncated to int, and a position
        // outside the array throws ArrayIndexOutOfBoundsException.
        int[][] color = hero.getIntArray();
        // the map color under the hero decides the chance of a battle
        int g = color[(int) hero.getHeroLocationX()][(int) hero.getHeroLocationY()];

        // This branch keeps the default false, the same outcome as any map value not listed here.
        if (g == 230) {
            battle = false;
        }

        // Two draws from one RDN built with a given argument; a battle happens only when the two
        // draws are equal. The three matching map values use the arguments 12, 7 and 5.
        if (g == 231) {
            RDN rd = new RDN(12);
            int r1 = rd.RN();
            int r2 = rd.RN();
            if (r1 == r2) {
                battle = true;
            }
        }

        // Same two-draw test, with 7 as the RDN argument.
        if (g == 210) {
            RDN rd = new RDN(7);
            int r1 = rd.RN();
            int r2 = rd.RN();
            if (r1 == r2) {
                battle = true;
            }
        }

        // Same two-draw test, with 5 as the RDN argument.
        if (g == 190) {
            RDN rd = new RDN(5);
            int r1 = rd.RN();
            int r2 = rd.RN();
            if (r1 == r2) {
                battle = true;
            }
        }

        // At most one branch can match, because each tests a different value of g.
        return battle;

    }

    /**
     * A method that creates a random number to determine if the hero obtains a 
     * random loot.
     */
    public void randomLoot() {
        // One draw; loot is given only when it equals 5 or 21, and on any other value nothing
        // changes.
        RDN r = new RDN(30);
        int rloot = r.RN();

        if (rloot == 5 || rloot == 21) {
            // The item is built from the hero's level and added to the hero before the log line is
            // written.
            Item i = new Item(hero.getLevel());
            hero.addItem(i);

            heroLogArea.append("\n\n You tripped over something.\n You found a new item.\n" + i.getItemStats() + "\n\n");
            // Copied into the hero, so the line is kept when a battle has just disposed this window.
            hero.setTravels(heroLogArea.getText());
        }
    }

    /**
     * A method that sends a message that the hero has encountered a random
     * enemy and sends the user to the Battle window.
     */
    public void startBattle() {
        // The dialog is modal, so the battle begins only after the player dismisses this message.
        JOptionPane.showMessageDialog(null, "You have encountered a random enemy, prepare for battle.");
        heroLogArea.append("\nYou battled an enemy\n");
        String travels = heroLogArea.getText();
        // A battle costs 0.5 of the rest counter and the store stock; the calling move handler
        // then takes its usual 0.2 as well, so a step that becomes a battle lowers each by 0.7 in
        // total.
        hero.setRestCounter(hero.getRestCounter() - .5);
        hero.setStoreStock(hero.getStoreStock() - .5);
        // The log text is stored on the hero before dispose, because this frame's log area is not
        // shown again; the constructor of any later Explore reads it back through getTravels.
        hero.setTravels(travels);
        // After dispose this method returns to the move handler, which still updates this hidden
        // frame's fields and the hero.
        dispose();

        // The Battle window gets the same hero object, so its changes are seen by every other
        // window holding it.
        Battle bg = new Battle(hero);
        bg.setLocationRelativeTo(null);
        bg.setVisible(true);
    }

    /**
     * Replaces, rather than appends, the weapon, stats and place texts. It does not rebuild the
     * town list, so new visited flags show up on the next move, travel or boat trip.
     */
    private void formWindowGainedFocus(WindowEvent evt)//GEN-FIRST:event_formWindowGainedFocus
    {//GEN-HEADEREND:event_formWindowGainedFocus
        weaponStatsArea.setText(hero.displayCurrentWeapon());
        heroStatsArea.setText(hero.getHeroStats());
        currentTownField.setText(hero.getHeroPlace());
    }//GEN-LAST:event_formWindowGainedFocus

    /**
     * Runs for the title bar close. Option 0 exits without saving, 1 serializes the hero and
     * exits, and 2, or dismissing the dialog, which returns -1, leaves the window open.
     */
    private void formWindowClosing(WindowEvent evt)//GEN-FIRST:event_formWindowClosing
    {//GEN-HEADEREND:event_formWindowClosing
        Object[] options = {"Quit Without Saving", "Save and Quit", "Return to the Game"};
        // The third option, Return to the Game, is the default button.
        int result = JOptionPane.showOptionDialog(null, "Are you sure you want to quit without saving?", "Quit?", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[2]);
        if (result == 0) {
            System.exit(0);
        }
        if (result == 1) {
            // The file name is the hero's name plus .ser, resolved against the working directory;
            // saving a hero of the same name again overwrites that file.
            String gs = hero.getName() + ".ser";
            // The whole object graph reachable from the hero is written with Java serialization,
            // so any object in it that is not Serializable makes writeObject throw an IOException
            // subtype.
            try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(gs))) {
                oos.writeObject(hero);
                oos.flush();
                oos.close();
                String message = "The hero with the name " + hero.getName() + " has been saved with the filename " + gs + ".";
                JOptionPane.showMessageDialog(null, message);
                // Exit happens only after the confirmation is dismissed, and only when the write
                // succeeded.
                System.exit(0);
            } catch (IOException ioe) {
                // On failure the message is shown and the window stays open, so the player can try
                // again or keep playing.
                JOptionPane.showMessageDialog(null, "The hero could not be saved: " + ioe.getMessage());
            }
        }
    }//GEN-LAST:event_formWindowClosing

    /**
     * Handles one step east. When battleTrue is true no move is made and the battle starts;
     * otherwise hero.move("E") runs.
     */
    private void eastActionPerformed(ActionEvent evt)//GEN-FIRST:event_eastActionPerformed
    {//GEN-HEADEREND:event_eastActionPerformed
        boolean battle = battleTrue();// enemy found

        if (battle) {
            startBattle();
        } else {
            // The result is either a blocked code handled by the cases below or a line of text to
            // log.
            String move = hero.move("E");

            // Each blocked code disables the button for the blocked direction and enables the
            // other three; for example NB leaves only south, east and west clickable until the
            // next move.
            switch (move) {
                case "NB":
                    north.setEnabled(false);
                    south.setEnabled(true);
                    east.setEnabled(true);
                    west.setEnabled(true);
                    heroLogArea.append("You cannot travel north. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                case "SB":
                    north.setEnabled(true);
                    south.setEnabled(false);
                    east.setEnabled(true);
                    west.setEnabled(true);
                    heroLogArea.append("You cannot travel south. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                case "WB":
                    north.setEnabled(true);
                    south.setEnabled(true);
                    east.setEnabled(true);
                    west.setEnabled(false);
                    heroLogArea.append("You cannot travel west. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                case "EB":
                    north.setEnabled(true);
                    south.setEnabled(true);
                    east.setEnabled(false);
                    west.setEnabled(true);
                    heroLogArea.append("You cannot travel east. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                // Any other string is a normal move result, which reopens all four directions and
                // is logged as is.
                default:
                    north.setEnabled(true);
                    south.setEnabled(true);
                    east.setEnabled(true);
                    west.setEnabled(true);
                    heroLogArea.append(move + "\n");
                    break;
            }
        }
        // These four steps run after a battle as well as after a move. The place field is set
        // before refreshLocation because that method reads it.
        currentTownField.setText(hero.getHeroPlace());
        refreshLocation();
        // Each click costs 0.2 of both counters; five clicks without a battle lower each by 1.0.
        hero.setRestCounter(hero.getRestCounter() - .2);
        hero.setStoreStock(hero.getStoreStock() - .2);
        // Runs last, so a loot line follows the move or blocked message in the log.
        randomLoot();
    }//GEN-LAST:event_eastActionPerformed

    /**
     * Same steps as the east handler, with hero.move("S").
     */
    private void southActionPerformed(ActionEvent evt)//GEN-FIRST:event_southActionPerformed
    {//GEN-HEADEREND:event_southActionPerformed
        boolean battle = battleTrue();// enemy found

        if (battle) {
            startBattle();
        } else {
            String move = hero.move("S");

            // Unlike the other three direction handlers, this switch also maps the four
            // two-direction codes, each disabling both named buttons; for example NWB leaves only
            // south and east enabled.
            switch (move) {
                case "NB":
                    north.setEnabled(false);
                    south.setEnabled(true);
                    east.setEnabled(true);
                    west.setEnabled(true);
                    heroLogArea.append("You cannot travel north. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                case "SB":
                    north.setEnabled(true);
                    south.setEnabled(false);
                    east.setEnabled(true);
                    west.setEnabled(true);
                    heroLogArea.append("You cannot travel south. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                case "WB":
                    north.setEnabled(true);
                    south.setEnabled(true);
                    east.setEnabled(true);
                    west.setEnabled(false);
                    heroLogArea.append("You cannot travel west. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                case "EB":
                    north.setEnabled(true);
                    south.setEnabled(true);
                    east.setEnabled(false);
                    west.setEnabled(true);
                    heroLogArea.append("You cannot travel east. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                case "NWB":
                    north.setEnabled(false);
                    south.setEnabled(true);
                    east.setEnabled(true);
                    west.setEnabled(false);
                    heroLogArea.append("You cannot travel north west. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                case "NEB":
                    north.setEnabled(false);
                    south.setEnabled(true);
                    east.setEnabled(false);
                    west.setEnabled(true);
                    heroLogArea.append("You cannot travel north east. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                case "SWB":
                    north.setEnabled(true);
                    south.setEnabled(false);
                    east.setEnabled(true);
                    west.setEnabled(false);
                    heroLogArea.append("You cannot travel south west. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                case "SEB":
                    north.setEnabled(true);
                    south.setEnabled(false);
                    east.setEnabled(false);
                    west.setEnabled(true);
                    heroLogArea.append("You cannot travel south east. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                default:
                    north.setEnabled(true);
                    south.setEnabled(true);
                    east.setEnabled(true);
                    west.setEnabled(true);
                    heroLogArea.append(move + "\n");
                    break;
            }
        }
        currentTownField.setText(hero.getHeroPlace());
        refreshLocation();
        hero.setRestCounter(hero.getRestCounter() - .2);
        hero.setStoreStock(hero.getStoreStock() - .2);
        randomLoot();
    }//GEN-LAST:event_southActionPerformed

    /**
     * Same steps as the east handler, with hero.move("N").
     */
    private void northActionPerformed(ActionEvent evt)//GEN-FIRST:event_northActionPerformed
    {//GEN-HEADEREND:event_northActionPerformed
        boolean battle = battleTrue();// enemy found

        if (battle) {
            startBattle();
        } else {
            String move = hero.move("N");

            switch (move) {
                case "NB":
                    north.setEnabled(false);
                    south.setEnabled(true);
                    east.setEnabled(true);
                    west.setEnabled(true);
                    heroLogArea.append("You cannot travel north. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                case "SB":
                    north.setEnabled(true);
                    south.setEnabled(false);
                    east.setEnabled(true);
                    west.setEnabled(true);
                    heroLogArea.append("You cannot travel south. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                case "WB":
                    north.setEnabled(true);
                    south.setEnabled(true);
                    east.setEnabled(true);
                    west.setEnabled(false);
                    heroLogArea.append("You cannot travel west. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                case "EB":
                    north.setEnabled(true);
                    south.setEnabled(true);
                    east.setEnabled(false);
                    west.setEnabled(true);
                    heroLogArea.append("You cannot travel east. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                default:
                    north.setEnabled(true);
                    south.setEnabled(true);
                    east.setEnabled(true);
                    west.setEnabled(true);
                    heroLogArea.append(move + "\n");
                    break;
            }
        }
        currentTownField.setText(hero.getHeroPlace());
        refreshLocation();
        hero.setRestCounter(hero.getRestCounter() - .2);
        hero.setStoreStock(hero.getStoreStock() - .2);
        randomLoot();
    }//GEN-LAST:event_northActionPerformed

    /**
     * Same steps as the east handler, with hero.move("W").
     */
    private void westActionPerformed(ActionEvent evt)//GEN-FIRST:event_westActionPerformed
    {//GEN-HEADEREND:event_westActionPerformed
        boolean battle = battleTrue();// enemy found

        if (battle) {
            startBattle();
        } else {
            String move = hero.move("W");

            switch (move) {
                case "NB":
                    north.setEnabled(false);
                    south.setEnabled(true);
                    east.setEnabled(true);
                    west.setEnabled(true);
                    heroLogArea.append("You cannot travel north. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                case "SB":
                    north.setEnabled(true);
                    south.setEnabled(false);
                    east.setEnabled(true);
                    west.setEnabled(true);
                    heroLogArea.append("You cannot travel south. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                case "WB":
                    north.setEnabled(true);
                    south.setEnabled(true);
                    east.setEnabled(true);
                    west.setEnabled(false);
                    heroLogArea.append("You cannot travel west. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                case "EB":
                    north.setEnabled(true);
                    south.setEnabled(true);
                    east.setEnabled(false);
                    west.setEnabled(true);
                    heroLogArea.append("You cannot travel east. The path is blocked.\nPlease travel in a different direction.\n");
                    break;
                default:
                    north.setEnabled(true);
                    south.setEnabled(true);
                    east.setEnabled(true);
                    west.setEnabled(true);
                    heroLogArea.append(move + "\n");
                    break;
            }
        }
        currentTownField.setText(hero.getHeroPlace());
        refreshLocation();
        hero.setRestCounter(hero.getRestCounter() - .2);
        hero.setStoreStock(hero.getStoreStock() - .2);
        randomLoot();
    }//GEN-LAST:event_westActionPerformed

    /**
     * Fast travel to the place selected in the combo box, for a fee of 35 per level.
     */
    private void travelActionPerformed(ActionEvent evt)//GEN-FIRST:event_travelActionPerformed
    {//GEN-HEADEREND:event_travelActionPerformed
        Object[] options = {"Yes", "No"};
        // No is the default button. The cost is 35 per level, so a level 4 hero pays 140.
        int n = JOptionPane.showOptionDialog(null, "If you want to travel it will cost " + hero.displayCurrency((35 * hero.getLevel())) + ". Do you want to continue?", "Travel", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[1]);

        if (n == 0) {
            // The hero may spend down to exactly zero, so 140 in hand at level 4 is enough.
            // The popup's Enter key can select a disabled row, so the mark is checked here too.
            if ((hero.getMoney()) - (35 * hero.getLevel()) >= 0 && !townList.disabled_items.contains(townList.getSelectedIndex())) {
                // Read after the check; the index is a row position, so the destination name comes
                // from whatever item sits at that position.
                int town = townList.getSelectedIndex();
                String townName = townList.getItemAt(town).toString();
                // The place and the place name both get the same list text.
                hero.setHeroPlace(townName);
                hero.setHeroPlaceName(townName);
                // The field is updated before refreshLocation so the store, rest and boat buttons
                // reflect the destination.
                currentTownField.setText(hero.getHeroPlace());
                // Charged only after a successful move, at the same 35 per level shown in the
                // dialog, for example 105 at level 3.
                hero.setMoney(hero.getMoney() - (35 * hero.getLevel()));
                refreshLocation();
            } else {
                // One message covers both failures, so the player is not told which check failed;
                // nothing is charged and the place is unchanged.
                JOptionPane.showMessageDialog(null, "You do not have enough money or you have not visited that place.");
            }

        }
    }//GEN-LAST:event_travelActionPerformed

    /**
     * The button label, set by refreshLocation, selects the route.
     */
    private void specialTravelActionPerformed(ActionEvent evt)//GEN-FIRST:event_specialTravelActionPerformed
    {//GEN-HEADEREND:event_specialTravelActionPerformed
        // Sets the place to Falconlake City, the name refreshLocation pairs with the return trip.
        if (specialTravel.getText().equals("Take boat to Falconlake Island")) {
            JOptionPane.showMessageDialog(null, "Take the boat to Falconlake Island?");
            hero.setHeroPlace("Falconlake City");
            currentTownField.setText(hero.getHeroPlace());

        }

        // Compared against the label from before the click: the label changes only in
        // refreshLocation at the end, so at most one of the two branches runs. No money is taken
        // on either route.
        if (specialTravel.getText().equals("Take boat to Courtshore Village")) {
            hero.setHeroPlace("Courtshore Village");
            JOptionPane.showMessageDialog(null, "Take the boat to Courtshore Village?");
            currentTownField.setText(hero.getHeroPlace());
        }
        // Swaps the button label to the return trip for the new place.
        refreshLocation();
    }//GEN-LAST:event_specialTravelActionPerformed

    /**
     * Exits as soon as saveFile returns; this handler shows no message of its own.
     */
    private void saveQuitActionPerformed(ActionEvent evt)//GEN-FIRST:event_saveQuitActionPerformed
    {//GEN-HEADEREND:event_saveQuitActionPerformed
        FileManagement fm = new FileManagement();
        fm.saveFile(hero);

        System.exit(0);
    }//GEN-LAST:event_saveQuitActionPerformed

    /**
     * Resting is offered for 35 per level, the same price as travel.
     */
    private void restActionPerformed(ActionEvent evt)//GEN-FIRST:event_restActionPerformed
    {//GEN-HEADEREND:event_restActionPerformed
        Object[] options = {"Yes", "No"};
        int n = JOptionPane.showOptionDialog(null, "If you want to rest it will cost " + hero.displayCurrency((35 * hero.getLevel())) + ". Do you want to continue?", "Rest?", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[1]);

        if (n == 0) {
            // Both conditions must hold: the hero can pay and its health is below its default. At
            // full health the player gets the combined refusal message; otherwise the text
            // returned by hero.rest() is shown.
            if ((hero.getMoney()) - (35 * hero.getLevel()) >= 0 && hero.getDefaultHealth() > hero.getHealth()) {
                JOptionPane.showMessageDialog(null, hero.rest());
            } else {
                JOptionPane.showMessageDialog(null, "You do not have enough money or you don't need to rest.");
            }

        }
    }//GEN-LAST:event_restActionPerformed

    /**
     * Saves without leaving; the window and its state stay as they are.
     */
    private void saveActionPerformed(ActionEvent evt)//GEN-FIRST:event_saveActionPerformed
    {//GEN-HEADEREND:event_saveActionPerformed
        FileManagement fm = new FileManagement();
        fm.saveFile(hero);
    }//GEN-LAST:event_saveActionPerformed

    private void checkInventoryActionPerformed(ActionEvent evt)//GEN-FIRST:event_checkInventoryActionPerformed
    {//GEN-HEADEREND:event_checkInventoryActionPerformed
        Inventory ig = new Inventory(hero);
        ig.setLocationRelativeTo(null);
        ig.setVisible(true);

        // Refreshes the weapon text right after opening the Inventory window; the focus handler
        // refreshes it again when this window regains focus.
        weaponStatsArea.setText(hero.displayCurrentWeapon());
    }//GEN-LAST:event_checkInventoryActionPerformed

    private void viewMapActionPerformed(ActionEvent evt)//GEN-FIRST:event_viewMapActionPerformed
    {//GEN-HEADEREND:event_viewMapActionPerformed
        // Map resolves to a class in this package, since java.util.Map is not imported.
        Map mg = new Map(hero);

        mg.player.setLocation(hero.getHeroLocationPoint());//Sets location based on the location of hero

        mg.setLocationRelativeTo(null);
        mg.setVisible(true);
    }//GEN-LAST:event_viewMapActionPerformed

    private void visitStoreActionPerformed(ActionEvent evt)//GEN-FIRST:event_visitStoreActionPerformed
    {//GEN-HEADEREND:event_visitStoreActionPerformed
        // The Store gets the place name from the hero, which the move, travel and boat handlers
        // keep current.
        Store sg = new Store(hero, hero.getHeroPlace());
        sg.setLocationRelativeTo(null);
        sg.setVisible(true);
    }//GEN-LAST:event_visitStoreActionPerformed

    private void clearBattleLogActionPerformed(ActionEvent evt)//GEN-FIRST:event_clearBattleLogActionPerformed
    {//GEN-HEADEREND:event_clearBattleLogActionPerformed
        // Empties both the area and the hero's copy, so the log also stays empty in later windows
        // built from the hero.
        heroLogArea.setText("");
        hero.setTravels("");
    }//GEN-LAST:event_clearBattleLogActionPerformed

    private void saveHeroLogActionPerformed(ActionEvent evt)//GEN-FIRST:event_saveHeroLogActionPerformed
    {//GEN-HEADEREND:event_saveHeroLogActionPerformed
        // Copies the visible log into the hero first, so the file includes move lines that were
        // only appended to the area.
        String travels = heroLogArea.getText();
        hero.setTravels(travels);
        FileManagement fm = new FileManagement();
        // Written under the hero's name; the file details are left to FileManagement.
        fm.saveTxt(hero.getTravels(), hero.getName());
    }//GEN-LAST:event_saveHeroLogActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel actionsPanel;
    private JButton checkInventory;
    private JButton clearBattleLog;
    /**
     * Mirrors hero.getHeroPlace(); refreshLocation reads this text, not the hero, to choose the
     * store, rest and boat states.
     */
    private JTextField currentTownField;
    private JLabel currentTownLabel;
    private JLabel differentLable;
    /**
     * The four direction buttons keep the enabled state set by the last move result until the next
     * move.
     */
    private JButton east;
    /**
     * Moves append here without updating the hero's travels. Loot, startBattle and saveHeroLog
     * copy this text into the hero, and clearBattleLog empties both.
     */
    private JTextArea heroLogArea;
    private JPanel heroLogPanel;
    private JScrollPane heroLogScroll;
    private JTextArea heroStatsArea;
    private JPanel heroStatsPanel;
    private JScrollPane heroStatsScroll;
    private JPanel locationPanel;
    private JPanel navagationPanel;
    private JButton north;
    /**
     * Enabled by refreshLocation only while the current town field is not empty.
     */
    private JButton rest;
    private JButton save;
    private JButton saveHeroLog;
    private JButton saveQuit;
    private JPanel saveQuitPanel;
    private JButton south;
    /**
     * Its label doubles as the route selector read by specialTravelActionPerformed.
     */
    private JButton specialTravel;
    private JButton travel;
    private JButton viewMap;
    /**
     * Enabled under the same rule as the rest button.
     */
    private JButton visitStore;
    private JTextArea weaponStatsArea;
    private JPanel weaponStatsPanel;
    private JScrollPane weaponStatsScroll;
    private JButton west;
    // End of variables declaration//GEN-END:variables
}
