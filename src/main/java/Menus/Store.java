/*
 * Sells weapons from a stock of items kept in the hero rather than in the window, so the same
 * goods appear on each visit until a restock. The constructor restocks with three new items of the
 * hero's level when the hero's store stock value is zero or below, then sets that value to 1, so
 * the next restock happens only after it drops to zero or below again. refreshGoods rebuilds the
 * list from the hero's store items, so a row index is also an index into getStoreItems(), which
 * the selection and buy handlers depend on. A purchase moves the item from the store list into the
 * hero's items and takes its price from the hero's money.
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
 * This class creates the store window, where the hero buys weapons.
 *
 */
public final class Store extends JFrame {

    private final Hero_2 hero;

    /**
     * Creates new form Store
     *
     * @param hero is the hero who buys
     * @param place is the name of the place of the store
     */
    public Store(Hero_2 hero, String place) {
        this.hero = hero;
        // The goods stay with the hero until the store stock has run out.
        if (hero.getStoreStock() <= 0) {
            // Old goods are dropped first, so the stock holds exactly three items after a restock.
            hero.getStoreItems().clear();
            for (int i = 0; i < 3; i++) {
                // Each Item gets a random kind and a damage of 5 + 3 * level plus a random part,
                // with a price of five times the damage; at level 2 the base damage is 11.
                hero.getStoreItems().add(new Item(hero.getLevel()));
            }
            // Setting the value to 1 keeps the next Store from restocking and throwing away unsold
            // goods.
            hero.setStoreStock(1);
        }
        initComponents();
        // The title is set here because initComponents sets none and the place name is only known
        // to the constructor.
        setTitle("Store of " + place + " - Legend of the Secret");
        refreshGoods();
    }

    /**
     * shows the goods and the hero's money
     */
    private void refreshGoods() {
        DefaultListModel<String> goods = new DefaultListModel<>();
        for (Item i : hero.getStoreItems()) {
            // Each row shows name and price, e.g. a level 2 sword with damage 12 reads "Sword of
            // level 2, 60 gold", since 5 * 12 = 60.
            goods.addElement(i.getName() + ", " + hero.displayCurrency(i.getPrice()));
        }
        // The whole model is replaced, so after a purchase the rows line up again with
        // getStoreItems() once later items have shifted up.
        goodsList.setModel(goods);
        moneyLabel.setText("Your money: " + hero.displayCurrency(hero.getMoney()));
    }

    /**
     * This method is called from within the constructor to initialize the form
     */
    private void initComponents() {
        goodsScroll = new JScrollPane();
        goodsList = new JList<>();
        statsScroll = new JScrollPane();
        statsArea = new JTextArea();
        moneyLabel = new JLabel();
        buy = new JButton();
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        goodsList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                goodsListValueChanged(evt);
            }
        });
        goodsScroll.setViewportView(goodsList);

        statsArea.setEditable(false);
        statsArea.setColumns(20);
        statsArea.setRows(5);
        statsScroll.setViewportView(statsArea);

        buy.setText("Buy");
        buy.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buyActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(goodsScroll, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                .addComponent(statsScroll))
            .addGroup(layout.createSequentialGroup()
                .addComponent(moneyLabel)
                .addComponent(buy))
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(goodsScroll)
                .addComponent(statsScroll))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(moneyLabel)
                .addComponent(buy))
        );

        pack();
    }

    private void goodsListValueChanged(ListSelectionEvent evt) {
        int index = goodsList.getSelectedIndex();
        // getSelectedIndex gives -1 when nothing is selected, which clears the stats area instead
        // of indexing the goods.
        statsArea.setText(index < 0 ? "" : hero.getStoreItems().get(index).getItemStats());
    }

    private void buyActionPerformed(ActionEvent evt) {
        int index = goodsList.getSelectedIndex();
        if (index < 0) {
            JOptionPane.showMessageDialog(null, "Please choose an item to buy.");
        } else if (hero.getMoney() < hero.getStoreItems().get(index).getPrice()) {
            JOptionPane.showMessageDialog(null, "You do not have enough money.");
        } else {
            // remove shifts every later item down by one index; refreshGoods below rebuilds the
            // rows so the indices match again.
            Item item = hero.getStoreItems().remove(index);
            // Money and items change only after both checks have passed, so a refused purchase
            // leaves the hero as it was.
            hero.setMoney(hero.getMoney() - item.getPrice());
            hero.addItem(item);
            refreshGoods();
        }
    }

    private JButton buy;
    private JList<String> goodsList;
    private JScrollPane goodsScroll;
    private JLabel moneyLabel;
    private JTextArea statsArea;
    private JScrollPane statsScroll;
}
