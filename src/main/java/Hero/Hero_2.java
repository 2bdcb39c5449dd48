package Hero;

import Places.Locations;
import Places.Place;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 *
 * This class creates the hero. It holds the hero's stats, items, money and
 * places, and moves the hero over the map.
 *
 */
public class Hero_2 implements Serializable {

    /**
     * The map image; its grey values are the ground the hero walks on.
     */
    public static final String MAP = "/map.png";
    private static final int STEP = 10;

    private final String name;
    private int level = 1;
    private int health = 100;
    private int defaultHealth = 100;
    private int money = 100;
    private int experience;
    private String travels = "";
    private double restCounter;
    private double storeStock;
    private final Locations locations = new Locations();
    private double heroLocationX;
    private double heroLocationY;
    private String heroPlace;
    private String heroPlaceName;
    private final ArrayList<Item> items = new ArrayList<>();
    private Item currentWeapon = new Item(1);
    private final ArrayList<Item> storeItems = new ArrayList<>();
    private transient int[][] intArray;

    /**
     * Creates a hero of level 1 with a level 1 weapon in the first village.
     *
     * @param name is the name of the hero
     */
    public Hero_2(String name) {
        this.name = name;
        items.add(currentWeapon);
        setHeroPlace(locations.getVillageList().get(0).getName());
    }

    /**
     * Moves the hero one step.
     *
     * @param direction is "N", "S", "E" or "W"
     * @return "NB", "SB", "EB" or "WB" when the step would leave the map,
     * else a text that tells of the step
     */
    public String move(String direction) {
        int d = "NSEW".indexOf(direction);
        double x = heroLocationX + STEP * new int[]{0, 0, 1, -1}[d];
        double y = heroLocationY + STEP * new int[]{-1, 1, 0, 0}[d];
        int[][] map = getIntArray();
        if (x < 0 || y < 0 || x >= map.length || y >= map[0].length) {
            return direction + "B";
        }
        heroLocationX = x;
        heroLocationY = y;
        heroPlace = "";
        for (Place p : getPlaces()) {
            if (p.getLocation().equals(getHeroLocationPoint())) {
                enter(p);
                return "You arrived at " + p.getName() + ".";
            }
        }
        return "You travelled " + new String[]{"north", "south", "east", "west"}[d] + ".";
    }

    private ArrayList<Place> getPlaces() {
        ArrayList<Place> places = new ArrayList<>(locations.getVillageList());
        places.addAll(locations.getTownList());
        places.addAll(locations.getCityList());
        return places;
    }

    private void enter(Place p) {
        heroLocationX = p.getLocation().x;
        heroLocationY = p.getLocation().y;
        heroPlace = p.getName();
        heroPlaceName = p.getName();
        p.setVisited(true);
    }

    /**
     * Puts the hero at a place and marks it visited.
     *
     * @param place is the name of the place
     */
    public void setHeroPlace(String place) {
        for (Place p : getPlaces()) {
            if (p.getName().equals(place)) {
                enter(p);
            }
        }
    }

    /**
     * @return the name of the place the hero is in, or "" outside of places
     */
    public String getHeroPlace() {
        return heroPlace;
    }

    /**
     * @param heroPlaceName is the place name that the hero stats show
     */
    public void setHeroPlaceName(String heroPlaceName) {
        this.heroPlaceName = heroPlaceName;
    }

    /**
     * Rests the hero to full health for 35 gold per level, once the rest
     * counter has run out.
     *
     * @return the text that tells how the rest went
     */
    public String rest() {
        if (restCounter > 0) {
            return "You cannot rest yet. Travel a little further first.";
        }
        money -= 35 * level;
        health = defaultHealth;
        restCounter = 1;
        return "You have rested and your health is restored to " + health + ".";
    }

    /**
     * Adds experience; every 100 experience times the level raises the level
     * and the default health.
     *
     * @param amount is the experience gained
     */
    public void addExperience(int amount) {
        experience += amount;
        while (experience >= 100 * level) {
            level++;
            defaultHealth += 20;
        }
    }

    /**
     * @return the map image as its grey values, indexed [x][y]
     */
    public int[][] getIntArray() {
        if (intArray == null) {
            try {
                BufferedImage image = ImageIO.read(Hero_2.class.getResource(MAP));
                intArray = new int[image.getWidth()][image.getHeight()];
                for (int x = 0; x < image.getWidth(); x++) {
                    for (int y = 0; y < image.getHeight(); y++) {
                        intArray[x][y] = image.getRaster().getSample(x, y, 0);
                    }
                }
            } catch (IOException ioe) {
                throw new UncheckedIOException(ioe);
            }
        }
        return intArray;
    }

    /**
     * @return the stats of the hero as lines of text
     */
    public String getHeroStats() {
        return "Name: " + name + "\nLevel: " + level + "\nHealth: " + health + " / " + defaultHealth
                + "\nMoney: " + displayCurrency(money) + "\nExperience: " + experience + "\nLast place: " + heroPlaceName;
    }

    /**
     * @return the stats of the current weapon
     */
    public String displayCurrentWeapon() {
        return currentWeapon.getItemStats();
    }

    /**
     * @param amount is an amount of money
     * @return the amount as text
     */
    public String displayCurrency(int amount) {
        return amount + " gold";
    }

    /**
     * @param item is the item to add to the hero's items
     */
    public void addItem(Item item) {
        items.add(item);
    }

    /**
     * @return the hero's items
     */
    public ArrayList<Item> getItems() {
        return items;
    }

    /**
     * @return the weapon the hero fights with
     */
    public Item getCurrentWeapon() {
        return currentWeapon;
    }

    /**
     * @param currentWeapon is the weapon the hero fights with
     */
    public void setCurrentWeapon(Item currentWeapon) {
        this.currentWeapon = currentWeapon;
    }

    /**
     * @return the goods of the store, kept between visits
     */
    public ArrayList<Item> getStoreItems() {
        return storeItems;
    }

    /**
     * @return the hero's own places, with their visited flags
     */
    public Locations getLocationObject() {
        return locations;
    }

    /**
     * @return the hero's position on the map in pixels
     */
    public double getHeroLocationX() {
        return heroLocationX;
    }

    /**
     * @return the hero's position on the map in pixels
     */
    public double getHeroLocationY() {
        return heroLocationY;
    }

    /**
     * @return the hero's position on the map in pixels
     */
    public Point getHeroLocationPoint() {
        return new Point((int) heroLocationX, (int) heroLocationY);
    }

    /**
     * @return the name of the hero
     */
    public String getName() {
        return name;
    }

    /**
     * @return the level of the hero
     */
    public int getLevel() {
        return level;
    }

    /**
     * @return the health of the hero
     */
    public int getHealth() {
        return health;
    }

    /**
     * @param health is the health of the hero
     */
    public void setHealth(int health) {
        this.health = health;
    }

    /**
     * @return the full health of the hero
     */
    public int getDefaultHealth() {
        return defaultHealth;
    }

    /**
     * @return the money of the hero
     */
    public int getMoney() {
        return money;
    }

    /**
     * @param money is the money of the hero
     */
    public void setMoney(int money) {
        this.money = money;
    }

    /**
     * @return the hero's log
     */
    public String getTravels() {
        return travels;
    }

    /**
     * @param travels is the hero's log
     */
    public void setTravels(String travels) {
        this.travels = travels;
    }

    /**
     * @return what is left before the hero can rest again
     */
    public double getRestCounter() {
        return restCounter;
    }

    /**
     * @param restCounter is what is left before the hero can rest again
     */
    public void setRestCounter(double restCounter) {
        this.restCounter = restCounter;
    }

    /**
     * @return what is left before the store gets new goods
     */
    public double getStoreStock() {
        return storeStock;
    }

    /**
     * @param storeStock is what is left before the store gets new goods
     */
    public void setStoreStock(double storeStock) {
        this.storeStock = storeStock;
    }
}
