package Menus;

import Hero.Hero_2;

import Tools.RDN;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 *
 * This class creates the battle window. The hero fights an enemy made from
 * the hero's level until one of them falls.
 *
 */
public final class Battle extends JFrame {

    private static final String[] ENEMIES = {"Goblin", "Wolf", "Bandit", "Skeleton"};

    private final Hero_2 hero;
    private final String enemyName;
    private int enemyHealth;
    private final int enemyDamage;

    /**
     * Creates new form Battle
     *
     * @param hero is the hero who fights
     */
    public Battle(Hero_2 hero) {
        this.hero = hero;
        // The enemy grows with the hero's level.
        enemyName = ENEMIES[new RDN(ENEMIES.length).RN()] + " of level " + hero.getLevel();
        enemyHealth = 30 + 15 * hero.getLevel();
        enemyDamage = 3 + 4 * hero.getLevel();
        initComponents();
        battleLogArea.setText("A " + enemyName + " attacks you.\n");
        refreshHealth();
    }

    /**
     * shows the health of the hero and of the enemy
     */
    private void refreshHealth() {
        heroHealthLabel.setText("Your health: " + hero.getHealth() + " / " + hero.getDefaultHealth());
        enemyHealthLabel.setText("Enemy health: " + enemyHealth);
    }

    /**
     * This method is called from within the constructor to initialize the form
     */
    private void initComponents() {
        heroHealthLabel = new JLabel();
        enemyHealthLabel = new JLabel();
        battleLogScroll = new JScrollPane();
        battleLogArea = new JTextArea();
        attack = new JButton();
        // The close button does nothing by itself, so the fight is ended by playing it.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setTitle("Battle - Legend of the Secret");

        battleLogArea.setEditable(false);
        battleLogArea.setColumns(30);
        battleLogArea.setLineWrap(true);
        battleLogArea.setRows(10);
        battleLogScroll.setViewportView(battleLogArea);

        attack.setText("Attack");
        attack.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                attackActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(heroHealthLabel)
            .addComponent(enemyHealthLabel)
            .addComponent(battleLogScroll)
            .addComponent(attack)
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addComponent(heroHealthLabel)
            .addComponent(enemyHealthLabel)
            .addComponent(battleLogScroll)
            .addComponent(attack)
        );

        pack();
    }

    private void attackActionPerformed(ActionEvent evt) {
        int heroHit = hero.getCurrentWeapon().getDamage() + new RDN(5).RN();
        enemyHealth -= heroHit;
        battleLogArea.append("You hit the " + enemyName + " for " + heroHit + ".\n");
        // Only a living enemy strikes back.
        if (enemyHealth > 0) {
            int enemyHit = enemyDamage + new RDN(5).RN();
            hero.setHealth(hero.getHealth() - enemyHit);
            battleLogArea.append("The " + enemyName + " hits you for " + enemyHit + ".\n");
        }
        refreshHealth();

        if (enemyHealth <= 0) {
            int money = 20 * hero.getLevel() + new RDN(20).RN();
            int experience = 40 * hero.getLevel();
            hero.setMoney(hero.getMoney() + money);
            hero.addExperience(experience);
            hero.setTravels(hero.getTravels() + "You defeated the " + enemyName + " and gained " + hero.displayCurrency(money) + " and " + experience + " experience.\n");
            dispose();

            // Exploring goes on with the log carried over in the hero.
            Explore eg = new Explore(hero);
            eg.setLocationRelativeTo(null);
            eg.setVisible(true);
        } else if (hero.getHealth() <= 0) {
            JOptionPane.showMessageDialog(null, "The " + enemyName + " has defeated you. " + hero.getName() + " has fallen and the game is over.");
            System.exit(0);
        }
    }

    private JButton attack;
    private JTextArea battleLogArea;
    private JScrollPane battleLogScroll;
    private JLabel enemyHealthLabel;
    private JLabel heroHealthLabel;
}
