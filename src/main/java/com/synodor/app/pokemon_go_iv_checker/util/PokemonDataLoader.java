/*
 * Builds the Pokemon list from two bundled asset files, pairing each base stats line with a name
 * in the current language, and caches it in a static field so the files are read once per process.
 * Every loadPokemons call re-sorts that same list in place by the stored sort preference, so
 * getPokemon and createAdapter, which both go through it, see the current order.
 */
package com.synodor.app.pokemon_go_iv_checker.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.widget.ArrayAdapter;

import com.synodor.app.pokemon_go_iv_checker.ArcTables;
import com.synodor.app.pokemon_go_iv_checker.R;
import com.synodor.app.pokemon_go_iv_checker.model.Pokemon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PokemonDataLoader {

    private static final String tag = PokemonDataLoader.class.getSimpleName();

    /**
     * Shared cache that stays null until the first load; every caller gets this same list object.
     */
    public static List<Pokemon> pokemons;

    /**
     * pokemonNumber is a position in the currently sorted list, not a getNumber value; only in
     * number order does position 0 hold number 1.
     */
    public static Pokemon getPokemon(Context context, int pokemonNumber) {
        List<Pokemon> pokemons = loadPokemons(context);
        return pokemons.get(pokemonNumber);
    }

    public static List<Pokemon> loadPokemons(Context context) {
        if (pokemons == null) {
            // The list is cached before the files are read, so after an IOException the partly
            // filled list stays cached and later calls do not retry.
            pokemons = new ArrayList<>();
            try {
                // load base stats
                AssetManager assetManager = context.getResources().getAssets();
                InputStream baseStatsStream = assetManager.open("pokemon_data_en.tsv");
                List<String> baseStatsList = new ArrayList<>();
                try (BufferedReader baseStatsReader = new BufferedReader(new InputStreamReader(baseStatsStream))) {
                    String baseStats;
                    while ((baseStats = baseStatsReader.readLine()) != null) {
                        baseStatsList.add(baseStats);
                    }
                }

                // load Pokemon names
                InputStream pokemonNameStream = assetManager.open("pokemon_names.txt");
                // Stats line i takes its name from line i + 1, so the first line of this file is
                // skipped.
                List<String> pokemonNameList = new ArrayList<>();
                try (BufferedReader pokemonNameReader = new BufferedReader(new InputStreamReader(pokemonNameStream))) {
                    String pokemonName;
                    while ((pokemonName = pokemonNameReader.readLine()) != null) {
                        pokemonNameList.add(pokemonName);
                    }
                }

                // determine language
                int language;
                if (ArcTables.isFrench()) {
                    language = 4;
                } else if (ArcTables.isGerman()) {
                    language = 3;
                } else if (ArcTables.isJapanese()) {
                    language = 1;
                } else {
                    language = 2;
                }

                for (int i = 0; i < baseStatsList.size(); i++) {
                    int number = i + 1;

                    // make a pokemon name
                    String name = pokemonNameList.get(i+1).split(";")[language];

                    // Fields 1 to 3 of a tab-separated stats line are attack, defense and stamina;
                    // a non-numeric field throws NumberFormatException, which the IOException
                    // handler does not catch.
                    int attack = Integer.parseInt(baseStatsList.get(i).split("\t")[1]);
                    int defense = Integer.parseInt(baseStatsList.get(i).split("\t")[2]);
                    int stamina = Integer.parseInt(baseStatsList.get(i).split("\t")[3]);
                    pokemons.add(new Pokemon(number, name, attack, defense, stamina));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // sort
        int orderType = Preferences.getPokemonSortOrder(context);
        if (orderType == 0) {
            // name order
            Collections.sort(pokemons, new NameComparator());
        } else if (orderType == 1) {
            // number order
            Collections.sort(pokemons, new NumberComparator());
        }

        return pokemons;
    }

    /**
     * In number order number 7 shows as "7." then the name. Adapter positions follow the
     * loadPokemons order, so a selected position fits getPokemon while the sort preference stays
     * unchanged.
     */
    public static ArrayAdapter<String> createAdapter(Context context) {
        List<Pokemon> pokemons = loadPokemons(context);
        int orderType = Preferences.getPokemonSortOrder(context);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_pokemon_data);
        for (Pokemon pokemon : pokemons) {
            String item;
            if (orderType == 1) {
                // if number order
                item = pokemon.getNumber() + "." + pokemon.getName();
            } else {
                // if name order
                item = pokemon.getName();
            }
            spinnerAdapter.add(item);
        }
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return spinnerAdapter;
    }
}
