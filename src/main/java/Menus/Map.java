package Menus;

import Hero.Hero_2;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 *
 * This class creates the map window, which shows the map with a marker on the
 * hero's position.
 *
 */
public final class Map extends JFrame {

    /**
     * Creates new form Map
     *
     * @param hero is the hero who views the map
     */
    public Map(Hero_2 hero) {
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form
     */
    private void initComponents() {
        mapLabel = new JLabel();
        player = new JLabel();
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Map - Legend of the Secret");
        setResizable(false);

        mapLabel.setIcon(new ImageIcon(Map.class.getResource(Hero_2.MAP)));

        player.setBackground(Color.RED);
        player.setOpaque(true);
        player.setSize(6, 6);
        // The map label has no layout manager, so the marker stays where setLocation puts it.
        mapLabel.add(player);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mapLabel)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mapLabel)
        );

        pack();
    }

    private JLabel mapLabel;
    /**
     * The marker of the hero on the map.
     */
    JLabel player;
}
