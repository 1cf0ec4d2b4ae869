/*
 * Indexes colour palettes read from the asset palettes.json and finds the palettes that contain,
 * or lie near, a given colour. loadPalettes fills paletteIndex, mapping each RGB value to every
 * group that holds it. It then adds each key to colorTree as a red, green, blue point.
 * findPalettes reads both structures and stores its nearest-match results in matchCache. All three
 * are static and shared by every caller, so findPalettes only sees palettes once loadPalettes has
 * run.
 */
package app.prefs2;

import color.index.ColorTreeIndex;

import app.color.codec.ColorConvertKt;
import app.color.codec.ColorParseKt;

import color.Color2;
import color.IntRgb;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaletteRepository {
    public static final PaletteRepository INSTANCE = new PaletteRepository();

    /**
     * The 3 matches the three coordinates of each point added in loadPalettes and searched in
     * findPalettes. Each point carries the group list for its RGB key.
     */
    private static final ColorTreeIndex<List<PaletteGroup>> colorTree = new ColorTreeIndex<>(3);

    /**
     * The map keeps insertion order, so colorTree receives colours in the order they first appear
     * in the JSON. A colour repeated inside one group adds that group twice to the same list.
     */
    private static final Map<IntRgb, List<PaletteGroup>> paletteIndex = new LinkedHashMap<>();

    /**
     * The cache is keyed by the full argb value, so colours differing only in alpha get separate
     * entries. Nothing here removes entries, so a colour keeps its first computed list.
     */
    private static final Map<Integer, List<PaletteGroup>> matchCache = new LinkedHashMap<>();

    private PaletteRepository() {}

    /**
     * Any exception is printed and swallowed, so a failure partway through keeps the groups
     * already indexed. Calling this again does nothing once groups are indexed.
     */
    public final void loadPalettes(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!paletteIndex.isEmpty()) {
            return;
        }

        try {
            InputStream input = context.getAssets().open("palettes.json");

            Intrinsics.checkNotNullExpressionValue(input, "open(...)");

            BufferedReader reader = new BufferedReader(
                new InputStreamReader(
                    input,
                    Charsets.UTF_8
                )
            );

            String content;
            try {
                content = TextStreamsKt.readText(reader);
            } catch (Throwable t) {
                // close the reader with the failure attached, then rethrow
                CloseableKt.closeFinally(reader, t);
                throw t;
            }

            CloseableKt.closeFinally(reader, null);

            // The asset must be a JSON array of objects that each have a string "code". A missing
            // key or wrong type throws JSONException, which the catch below handles.
            JSONArray array = new JSONArray(content);

            int i = 0;
            int len = array.length();
            while (i < len) {
                JSONObject obj = array.getJSONObject(i);
                String code = obj.getString("code");

                Intrinsics.checkNotNull(code);

                List<String> hexList = new ArrayList<>();
                // code is split into six-character chunks: "FF000000FF00" gives "#FF0000" and
                // "#00FF00". A shorter final chunk still gets "#" and goes to parseHex.
                for (String hex : StringsKt.chunked(code, 6)) {
                    hexList.add("#" + hex);
                }

                // 解析为 Color 列表
                List<Color2> colors = new ArrayList<>();
                for (String hex : hexList) {
                    Color2 parsed = ColorParseKt.parseHex(hex);

                    // Chunks that parseHex returns null for are dropped, so a group can hold fewer
                    // colours than chunks, or none. An empty group is built but indexed under no
                    // key.
                    if (parsed == null) {
                        continue;
                    }

                    colors.add(parsed);
                }

                PaletteGroup item = new PaletteGroup(
                    colors
                );

                for (Color2 color : item.getColors()) {
                    IntRgb key = ColorConvertKt.toRgb(color);

                    Map<IntRgb, List<PaletteGroup>> map = INSTANCE.paletteIndex;

                    List<PaletteGroup> value = map.get(key);

                    // A new list is created the first time a key is seen. For an existing key, put
                    // stores back the same list it already holds.
                    if (value == null) {
                        value = new ArrayList<>();
                    }

                    value.add(item);

                    map.put(key, value);
                }

                i = i + 1;
            }

            // This loop runs only after every entry is indexed, so each tree point carries the
            // complete group list for its RGB value.
            for (Map.Entry<IntRgb, List<PaletteGroup>> entry : INSTANCE.paletteIndex.entrySet()) {
                IntRgb key = entry.getKey();

                List<PaletteGroup> value = entry.getValue();

                INSTANCE.colorTree.add(
                    new double[] {
                        (double) key.getRed(),
                        (double) key.getGreen(),
                        (double) key.getBlue()
                    },
                    value
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lookup runs in three steps: the argb cache first, then an exact RGB hit in paletteIndex,
     * then colorTree.nearest with 70 as its second argument. An exact hit returns the stored list
     * itself, duplicates included, and is not cached. Only nearest results go into matchCache.
     */
    public final List<PaletteGroup> findPalettes(Color2 color) {
        Intrinsics.checkNotNullParameter(color, "color");

        List<PaletteGroup> result = matchCache.get(
            color.argb()
        );

        if (result != null) {
            return result;
        }

        IntRgb key = ColorConvertKt.toRgb(color);

        result = paletteIndex.get(key);

        if (result != null) {
            return result;
        }

        List<List<PaletteGroup>> neighbours = colorTree.nearest(
            new double[] {
                (double) key.getRed(),
                (double) key.getGreen(),
                (double) key.getBlue()
            },
            70
        );

        // neighbours is filtered to List elements and then to PaletteGroup elements. Anything else
        // the tree returns is dropped before merging.
        Collection lists = new ArrayList<>();
        for (Object o : neighbours) {
            if (o instanceof List) {
                lists.add(o);
            }
        }

        Iterable flattened = (Iterable) CollectionsKt.flatten(lists);

        Collection groups = new ArrayList<>();
        for (Object o : flattened) {
            if (o instanceof PaletteGroup) {
                groups.add(o);
            }
        }

        // toSet removes duplicates by PaletteGroup.equals and keeps first-seen order. For example,
        // if two neighbour lists both hold group G, G appears once, at its first position.
        List<PaletteGroup> nearest = CollectionsKt.toList((Collection) CollectionsKt.toSet(groups));

        matchCache.put(
            color.argb(),
            nearest
        );

        return nearest;
    }

    /**
     * A group's identity is its colour list, because equals and hashCode use only colors. As a
     * result, two JSON entries with equal colour lists merge into one result in findPalettes. The
     * constructor stores the given list and getColors returns that same reference.
     */
    public static final class PaletteGroup {
        private final List<Color2> colors;

        public PaletteGroup(List<Color2> colors) {
            Intrinsics.checkNotNullParameter(colors, "colors");

            this.colors = colors;
        }

        public final List<Color2> getColors() {
            return this.colors;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof PaletteGroup)) {
                return false;
            }

            PaletteGroup that = (PaletteGroup) other;

            if (!Intrinsics.areEqual(this.colors, that.colors)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return colors.hashCode();
        }

        @Override
        public String toString() {
            // The label printed is Item, not the class name.
            return "Item(" + "colors=" + this.colors + ")";
        }
    }
}
