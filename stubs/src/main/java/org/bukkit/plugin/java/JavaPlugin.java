// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

    //Set by the server before onEnable
    public File dataFolder;
    private Config config;

    public void onEnable() {
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        dataFolder.mkdirs();
        if (!file.exists()) {
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public Config getConfig() {
        if (config != null) {
            return config;
        }
        try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
            return config = new Yaml().loadAs(in, Config.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Config extends HashMap<String, Object> {

        public String getString(String path) {
            return Objects.toString(get(path), null);
        }

        public List<String> getStringList(String path) {
            // A missing key gives null here, unlike Bukkit, which gives an empty list; the path is
            // not split on dots.
            return (List<String>) get(path);
        }
    }
}
