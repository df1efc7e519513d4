package com.galnodor.logger;

public final class R {
    private R() {
    }
}
