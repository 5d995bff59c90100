/*
 * Exposes a single shared instance, constructed with the value 2.
 */
package app.proto;

import A2.e_2;

public final class ParserSingleton extends e_2 {
    public static final ParserSingleton shared = new ParserSingleton(2);

    public ParserSingleton(int value) {
        super(value);
    }
}
