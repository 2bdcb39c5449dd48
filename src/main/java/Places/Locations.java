package Places;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * This class builds and holds the villages, towns and cities of the map.
 *
 */
public class Locations implements Serializable {

    private final ArrayList<Village> villageList = new ArrayList<>();
    private final ArrayList<Town> townList = new ArrayList<>();
    private final ArrayList<City> cityList = new ArrayList<>();

    /**
     * Creates all places, none of them visited.
     */
    public Locations() {
        villageList.add(new Village("Courtshore Village", 40, 40));
        villageList.add(new Village("Millbrook Village", 60, 240));
        townList.add(new Town("Stonebridge Town", 190, 80));
        townList.add(new Town("Ravenhold Town", 200, 230));
        cityList.add(new City("Highgate City", 330, 70));
        cityList.add(new City("Falconlake City", 360, 260));
    }

    /**
     * @return the villages
     */
    public ArrayList<Village> getVillageList() {
        return villageList;
    }

    /**
     * @return the towns
     */
    public ArrayList<Town> getTownList() {
        return townList;
    }

    /**
     * @return the cities
     */
    public ArrayList<City> getCityList() {
        return cityList;
    }
}
