package app.player;

/** Generated-component type of MainActivity. */
public interface Marker {

}
