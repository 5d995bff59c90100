package app.base;

/** Base of the app's contracts; BaseContract2 extends it without members. */
public interface BaseContract {
}
