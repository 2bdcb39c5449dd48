package Places;

import java.awt.Point;
import java.io.Serializable;

/**
 *
 * This class holds what every village, town and city has: a name, a position
 * on the map and whether the hero has visited it.
 *
 */
public class Place implements Serializable {

    private final String name;
    private final Point location;
    private boolean visited;

    /**
     * Creates an unvisited place.
     *
     * @param name is the name of the place
     * @param x is the place's position on the map in pixels
     * @param y is the place's position on the map in pixels
     */
    public Place(String name, int x, int y) {
        this.name = name;
        location = new Point(x, y);
    }

    /**
     * @return the name of the place
     */
    public String getName() {
        return name;
    }

    /**
     * @return the position of the place on the map in pixels
     */
    public Point getLocation() {
        return location;
    }

    /**
     * @return whether the hero has visited the place
     */
    public boolean getVisited() {
        return visited;
    }

    /**
     * @param visited is whether the hero has visited the place
     */
    public void setVisited(boolean visited) {
        this.visited = visited;
    }
}
