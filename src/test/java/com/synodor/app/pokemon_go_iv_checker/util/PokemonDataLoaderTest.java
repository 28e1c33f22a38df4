/*
 * Checks how PokemonDataLoader.loadPokemons orders and names the species it loads, following the
 * pokemon_order preference and the default locale. The loader keeps a process-wide cache in its
 * static pokemons field. For that reason setUp and tearDown clear it, and a test clears it again
 * before a change that the cache would hide. tearDown also restores the default locale so that
 * later tests keep the original language.
 */
package com.synodor.app.pokemon_go_iv_checker.util;

import android.content.Context;

import com.synodor.app.pokemon_go_iv_checker.model.Pokemon;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PokemonDataLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        PokemonDataLoader.pokemons = null;
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        PokemonDataLoader.pokemons = null;
    }

    private void setOrder(String order) {
        // Writes to the file named by the package name plus _preferences, which is the one
        // Android's default shared preferences use. It uses commit so the value is stored before
        // the next load.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putString("pokemon_order", order).commit();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Object pokemon : PokemonDataLoader.loadPokemons(context)) {
            names.add(((Pokemon) pokemon).getName());
        }
        return names;
    }

    @Test
    public void nameOrderNumberOrderAndUnknownValues() {
        // With no order stored, the names come back alphabetically.
        assertEquals(List.of("Bulbasaur", "Charizard", "Charmander", "Charmeleon", "Ivysaur", "Venusaur"), names());

        // The cache is not cleared here, yet the new order is expected, so the stored order is
        // applied on every call.
        setOrder("number");
        assertEquals(List.of("Bulbasaur", "Ivysaur", "Venusaur", "Charmander", "Charmeleon", "Charizard"), names());
        assertEquals(128, PokemonDataLoader.getPokemon(context, 3).getAttack());

        // An unrecognised value falls back to name order, so Charizard is second again.
        setOrder("unknown");
        assertEquals("Charizard", names().get(1));
    }

    @Test
    public void namesComeFromTheDeviceLanguageColumn() {
        Locale.setDefault(Locale.GERMAN);
        setOrder("number");
        assertEquals("Bisasam", names().get(0));
        // The cache still holds the German names, so it is dropped before switching to French.
        PokemonDataLoader.pokemons = null;
        Locale.setDefault(Locale.FRENCH);
        assertEquals("Bulbizarre", names().get(0));
    }
}
