package com.app.bmddigital.stub;

/** Login and the home screen's paths. */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register() {
    }
}
