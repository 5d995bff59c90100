/*
 * Keeps an in-memory log of at most 50 recent events. Each event gets a timestamp and a type
 * character, and its message and detail pass through redact before storage. The shared deque is
 * changed only under lock, and the oldest entries are dropped once the cap is exceeded.
 */
package com.sybeto.app.core;

import kotlin.collections.ArrayDeque;
import kotlin.text.Regex;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class AppLog {
    public static final ArrayDeque<Evento> recentLogs = new ArrayDeque<>(50);
    /** O mesmo registro, no nome lido pelo relatório de diagnóstico. */
    public static final ArrayDeque<Evento> logs = recentLogs;
    public static final Object lock = new Object();

    public static final Regex credentialPattern =
            new Regex("(?i)\\b(username|password|pass|senha|user)=([^&\\s\"\']*)");
    public static final Regex livePathPattern =
            new Regex("(?i)/(live|movie|series)/([^/\\s]+)/([^/\\s]+)/");

    public static final SimpleDateFormat timestampFormat =
            new SimpleDateFormat("dd/MM HH:mm:ss", new Locale("pt", "BR"));

    public static volatile long lastFlushMillis = 0L;

    // Scrubs credentials from log text.
    public static String redact(String str) {
        // Null and empty input both come back as an empty string, so log always passes non-null
        // text into each event.
        if (str == null || str.length() == 0) {
            return "";
        }
        // Matches are handed to NetInfoFunction instances constructed with 2 and 3; the credential
        // pattern runs before the path pattern, on its output.
        NetInfoFunction function = new NetInfoFunction(2);
        String replaced = credentialPattern.replace(str, function);
        NetInfoFunction function2 = new NetInfoFunction(3);
        String redactedLivePath = livePathPattern.replace(replaced, function2);
        String username = AppState.INSTANCE.getCurrentUser();
        // The current user name and password are masked as plain substrings only when they are at
        // least 3 characters long; shorter values stay in the text.
        if (username != null && username.length() >= 3) {
            redactedLivePath = redactedLivePath.replace(username, "***");
        }
        String password = AppState.INSTANCE.getCurrentPassword();
        if (password != null && password.length() >= 3) {
            redactedLivePath = redactedLivePath.replace(password, "***");
        }
        return redactedLivePath;
    }

    public static void log(char type, String message, String detail) {
        Evento event = new Evento(
                System.currentTimeMillis(), type, redact(message), redact(detail));
        synchronized (lock) {
            recentLogs.add(event);
            // Removal starts from the front, so the oldest events go first and the deque holds at
            // most 50 entries after each call.
            while (recentLogs.size() > 50) {
                recentLogs.removeFirst();
            }
        }
    }
}
