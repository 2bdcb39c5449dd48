package Hero;

import Tools.RDN;

import java.io.Serializable;

/**
 *
 * This class creates a weapon whose damage and price grow with its level.
 *
 */
public class Item implements Serializable {

    private static final String[] KINDS = {"Dagger", "Sword", "Axe", "Mace", "Spear"};

    private final String name;
    private final int level;
    private final int damage;
    private final int price;

    /**
     * Creates a weapon of the given level with a random kind and damage.
     *
     * @param level is the level of the weapon
     */
    public Item(int level) {
        this.level = level;
        name = KINDS[new RDN(KINDS.length).RN()] + " of level " + level;
        damage = 5 + 3 * level + new RDN(5).RN();
        price = 5 * damage;
    }

    /**
     * @return the name of the weapon
     */
    public String getName() {
        return name;
    }

    /**
     * @return the damage of the weapon
     */
    public int getDamage() {
        return damage;
    }

    /**
     * @return the price of the weapon in gold
     */
    public int getPrice() {
        return price;
    }

    /**
     * @return the stats of the weapon as lines of text
     */
    public String getItemStats() {
        return "Name: " + name + "\nLevel: " + level + "\nDamage: " + damage + "\nPrice: " + price + " gold";
    }
}
