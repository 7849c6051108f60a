/*
 * Greedy word wrap: a word joins the current line while the joined text still measures within
 * width; otherwise the line is stored and the word starts a new one.
 */
package renleNex;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Breaks a text at its spaces into lines that each fit a width in a font.
 */
public final class TextWrapper {

    public static String[] wrap(String text, Font font, int width) {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            start = end + 1;
            // Repeated, leading or trailing spaces give empty words, which are skipped.
            if (word.length() == 0) {
                continue;
            }
            // A word always starts an empty line even when wider than width, so one long word
            // gives a line that overflows.
            if (line.length() == 0) {
                line = word;
            } else if (font.stringWidth(line + " " + word) <= width) {
                line = line + " " + word;
            } else {
                lines.addElement(line);
                line = word;
            }
        }
        // Empty or all-space text gives an empty array.
        if (line.length() > 0) {
            lines.addElement(line);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
