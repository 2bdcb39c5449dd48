package Places;

/**
 *
 * This class is a village on the map.
 *
 */
public class Village extends Place {

    /**
     * Creates an unvisited village.
     *
     * @param name is the name of the village
     * @param x is the village's position on the map in pixels
     * @param y is the village's position on the map in pixels
     */
    public Village(String name, int x, int y) {
        super(name, x, y);
    }
}
