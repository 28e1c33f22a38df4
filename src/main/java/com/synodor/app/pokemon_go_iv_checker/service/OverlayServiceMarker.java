/*
 * An empty package-private class that declares no fields or methods.
 */
package com.synodor.app.pokemon_go_iv_checker.service;

class OverlayServiceMarker {
}
