package Places;

/**
 *
 * This class is a city on the map.
 *
 */
public class City extends Place {

    /**
     * Creates an unvisited city.
     *
     * @param name is the name of the city
     * @param x is the city's position on the map in pixels
     * @param y is the city's position on the map in pixels
     */
    public City(String name, int x, int y) {
        super(name, x, y);
    }
}
