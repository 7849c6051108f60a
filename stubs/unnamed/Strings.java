package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Small working replacement for the rating library's texts: the key=value lines of
 * /res/strings.txt (or /res/strings_LOCALE.txt for a locale). A key without a text is its own
 * text.
 */
public class Strings {
    private Hashtable texts = new Hashtable();

    public static Strings load(String locale) {
        Strings strings = new Strings();
        String name = locale == null ? "/res/strings.txt" : "/res/strings_" + locale + ".txt";
        try {
            InputStream in = Strings.class.getResourceAsStream(name);
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            StringBuffer line = new StringBuffer();
            int c;
            do {
                c = reader.read();
                if (c == '\n' || c == -1) {
                    strings.put(line.toString());
                    line.setLength(0);
                } else if (c != '\r') {
                    line.append((char) c);
                }
            } while (c != -1);
            reader.close();
        } catch (Exception e) {
            System.out.println("Strings not loaded " + e);
        }
        return strings;
    }

    private void put(String line) {
        int eq = line.indexOf('=');
        if (eq > 0) {
            texts.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
    }

    public String get(String key) {
        String text = (String) texts.get(key);
        return text == null ? key : text;
    }
}
