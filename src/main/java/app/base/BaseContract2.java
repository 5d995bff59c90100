/*
 * Marker interface that extends BaseContract and adds no members of its own.
 */
package app.base;

public interface BaseContract2 extends BaseContract {
}
