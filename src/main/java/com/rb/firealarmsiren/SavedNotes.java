package com.rb.firealarmsiren;

/**
 * Holds the one shared siren Note, created once by Framework.init.
 */
public class SavedNotes {
    public static Note note1;

}
