/*
 * Shows the hero's items by name, shows the stats of the selected one, and on Equip makes it the
 * hero's current weapon. The constructor fills the list model from hero.getItems() in the same
 * order, so a row index is also an index into the hero's item list; both the selection listener
 * and the Equip handler rely on that to fetch the Item. The window keeps no copy of the items and
 * reads and writes the hero it was given.
 */
package Menus;

import Hero.Hero_2;
import Hero.Item;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *
 * This class creates the inventory window, where the hero chooses the weapon
 * to fight with.
 *
 */
public final class Inventory extends JFrame {

    private final Hero_2 hero;

    /**
     * Creates new form Inventory
     *
     * @param hero is the hero whose items are shown
     */
    public Inventory(Hero_2 hero) {
        this.hero = hero;
        initComponents();
        // Rows are added in the order of hero.getItems(), so row i names item i; a new hero has
        // one item, the level 1 weapon, at row 0.
        DefaultListModel<String> items = new DefaultListModel<>();
        for (Item i : hero.getItems()) {
            items.addElement(i.getName());
        }
        itemList.setModel(items);
        // The label is filled here because initComponents only creates it empty.
        currentWeaponLabel.setText("Current weapon: " + hero.getCurrentWeapon().getName());
    }

    /**
     * This method is called from within the constructor to initialize the form
     */
    private void initComponents() {
        itemScroll = new JScrollPane();
        itemList = new JList<>();
        statsScroll = new JScrollPane();
        statsArea = new JTextArea();
        currentWeaponLabel = new JLabel();
        equip = new JButton();
        // Closing disposes only this window; a weapon chosen with Equip stays set on the hero.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Inventory - Legend of the Secret");

        // Each change of selection shows the stats of the newly selected item.
        itemList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                itemListValueChanged(evt);
            }
        });
        itemScroll.setViewportView(itemList);

        statsArea.setEditable(false);
        statsArea.setColumns(20);
        statsArea.setRows(5);
        statsScroll.setViewportView(statsArea);

        equip.setText("Equip");
        equip.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                equipActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        // The list gets a fixed width of 180 pixels beside the stats area, and the label and
        // button share a second row below them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(itemScroll, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                .addComponent(statsScroll))
            .addGroup(layout.createSequentialGroup()
                .addComponent(currentWeaponLabel)
                .addComponent(equip))
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(itemScroll)
                .addComponent(statsScroll))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(currentWeaponLabel)
                .addComponent(equip))
        );

        pack();
    }

    private void itemListValueChanged(ListSelectionEvent evt) {
        // getSelectedIndex gives -1 when nothing is selected, which clears the stats area instead
        // of indexing the item list.
        int index = itemList.getSelectedIndex();
        statsArea.setText(index < 0 ? "" : hero.getItems().get(index).getItemStats());
    }

    private void equipActionPerformed(ActionEvent evt) {
        int index = itemList.getSelectedIndex();
        // Without a selection the current weapon is left as it was.
        if (index < 0) {
            JOptionPane.showMessageDialog(null, "Please choose an item to equip.");
        } else {
            // The same Item object from the hero's list becomes the current weapon, so Battle,
            // which reads getCurrentWeapon().getDamage(), uses it from the next attack on.
            hero.setCurrentWeapon(hero.getItems().get(index));
            currentWeaponLabel.setText("Current weapon: " + hero.getCurrentWeapon().getName());
        }
    }

    private JLabel currentWeaponLabel;
    private JButton equip;
    private JList<String> itemList;
    private JScrollPane itemScroll;
    private JTextArea statsArea;
    private JScrollPane statsScroll;
}
