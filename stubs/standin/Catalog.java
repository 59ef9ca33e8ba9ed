/*
 * Stand-in for the health app's backend (the real server can't be had here).
 *
 * This file reads the catalogue the app only reads - foods and nutrient definitions, meal plans
 * and dishes, discover content (guides, stories, drugs, self-tests, rumours, daily questions),
 * member products, sports, and the config lists (ads, pictures, tag rules, nutrient ranges,
 * drink types, three-high config lists) - from the JSON files in the data directory, once at
 * start. "{base}" in those files is replaced by the server's base URL so picture and page links
 * point back at this server. It computes nothing; the Api classes do.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static standin.StandInServer.a;
import static standin.StandInServer.i;
import static standin.StandInServer.objs;
import static standin.StandInServer.s;

final class Catalog {
    final List<JsonObject> foods, nutrients, products;
    final JsonObject config, menus, cookbooks, discover, sports;
    final List<Model.CfgGroup> threeHigh = new ArrayList<>();

    Catalog(Path dir, String base) {
        if (!Files.isDirectory(dir)) {
            throw new IllegalStateException("stand-in data directory not found: " + dir.toAbsolutePath()
                    + " (set -Dstandin.data=... or run from the project root)");
        }
        foods = objs(read(dir, "foods.json", base).getAsJsonArray());
        nutrients = objs(read(dir, "nutrients.json", base).getAsJsonArray());
        products = objs(read(dir, "products.json", base).getAsJsonArray());
        config = read(dir, "config.json", base).getAsJsonObject();
        menus = read(dir, "menus.json", base).getAsJsonObject();
        cookbooks = read(dir, "cookbooks.json", base).getAsJsonObject();
        discover = read(dir, "discover.json", base).getAsJsonObject();
        sports = read(dir, "sports.json", base).getAsJsonObject();
        for (JsonElement g : a(config, "threeHigh")) {
            threeHigh.add(StandInServer.GSON.fromJson(g, Model.CfgGroup.class));
        }
    }

    private static JsonElement read(Path dir, String name, String base) {
        try {
            String text = Files.readString(dir.resolve(name), StandardCharsets.UTF_8).replace("{base}", base);
            return JsonParser.parseString(text);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stand-in data " + dir.resolve(name).toAbsolutePath(), e);
        }
    }

    List<Model.Cfg> cfgList(String flag) {
        for (Model.CfgGroup g : threeHigh) if (flag.equals(g.flag)) return g.cfgList;
        return List.of();
    }

    JsonObject food(String foodid) {
        for (JsonObject f : foods) if (foodid != null && foodid.equals(s(f, "foodid"))) return f;
        return null;
    }

    JsonObject byId(List<JsonObject> rows, int id) {
        for (JsonObject r : rows) if (Integer.valueOf(id).equals(i(r, "id"))) return r;
        return null;
    }

    List<JsonObject> list(JsonObject holder, String key) { return objs(a(holder, key)); }

    JsonObject menu(int id) { return byId(list(menus, "menus"), id); }

    JsonObject product(String id) {
        for (JsonObject p : products) if (id != null && id.equals(s(p, "id"))) return p;
        return null;
    }

    JsonArray nutrientOrders() { return a(config, "nutrientOrders"); }
}
