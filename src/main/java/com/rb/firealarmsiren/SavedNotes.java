package com.rb.firealarmsiren;

/**
 * Holds the one shared siren Note, created once per process.
 */
public class SavedNotes {
    public static Note note1;

}
