package Places;

/**
 *
 * This class is a town on the map.
 *
 */
public class Town extends Place {

    /**
     * Creates an unvisited town.
     *
     * @param name is the name of the town
     * @param x is the town's position on the map in pixels
     * @param y is the town's position on the map in pixels
     */
    public Town(String name, int x, int y) {
        super(name, x, y);
    }
}
