/*
 * Offers one shared Random, seeded from the clock at class load.
 */
package security;

import java.util.Date;
import java.util.Random;

public abstract class RandomSource {
    public static final Random random = new Random(new Date().getTime());
}
