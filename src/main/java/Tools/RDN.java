package Tools;

import java.util.Random;

/**
 *
 * This class rolls random whole numbers for battles, loot, items and enemies.
 *
 */
public class RDN {

    private static final Random RANDOM = new Random();
    private final int n;

    /**
     * Creates a roll of n sides.
     *
     * @param n the number of possible results
     */
    public RDN(int n) {
        this.n = n;
    }

    /**
     * Rolls a random number.
     *
     * @return a random whole number from 0 to n - 1
     */
    public int RN() {
        return RANDOM.nextInt(n);
    }
}
