/*
 * Guards the numeric resource ids written literally in the app's sources. Every pin in public.xml
 * must resolve, in the resources Robolectric built, to the type and name public.xml gives it.
 * Every such number found in the sources must also be among those pins. A direct check on one
 * string id comes first.
 */
package com.obmevia.yoga;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void numericStringIdOfTheCodeResolvesToTheAppText() {
        // LoginActivity reads the user-agreement link text by this number.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Both the entry name and the text are checked, so a pin that points at another string
        // fails.
        assertEquals("terms_to_use1", res.getResourceEntryName(2131887225));
        assertEquals("Terms of Use", res.getString(2131887225));
    }

    /**
     * Every resource number the code writes (0x7f…, or 213… in decimal) is pinned in public.xml
     * to the resource its call needs, and the built resources hold that type and name there.
     */
    @Test
    public void everyNumericIdOfTheCodeResolvesToItsPinnedTypeAndName() throws IOException {
        String publicXml = new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), UTF_8);
        Map<Integer, String[]> pins = new HashMap<>();
        // Reads type, name and hex id from each public entry; a line matches only when its
        // attributes come in the order type, name, id.
        Matcher pin = Pattern.compile("<public type=\"(\\w+)\" name=\"([\\w.]+)\" id=\"0x(\\p{XDigit}+)\"").matcher(publicXml);
        while (pin.find()) {
            // Parsed as unsigned, so any eight-digit hex id fits into an int.
            pins.put(Integer.parseUnsignedInt(pin.group(3), 16), new String[]{pin.group(1), pin.group(2)});
        }
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Map.Entry<Integer, String[]> entry : pins.entrySet()) {
            String pinned = entry.getValue()[0] + "/" + entry.getValue()[1];
            // The message is the expected pair, so a failure names the pin that no longer matches.
            assertEquals(pinned, pinned, res.getResourceTypeName(entry.getKey()) + "/" + res.getResourceEntryName(entry.getKey()));
        }

        // Matches an id as written in source: hex starting 0x7f with six more digits, or ten
        // decimal digits starting 213 or 214.
        Pattern number = Pattern.compile("\\b(0x7f\\p{XDigit}{6}|21[34]\\d{7})\\b");
        List<Path> sources;
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            // The first commit's R$*.java tables stay out of the build.
            sources = files.filter(p -> p.toString().matches(".*\\.(java|kt)$") && !p.getFileName().toString().startsWith("R$"))
                    .collect(Collectors.toList());
        }
        int found = 0;
        for (Path source : sources) {
            Matcher id = number.matcher(new String(Files.readAllBytes(source), UTF_8));
            while (id.find()) {
                found++;
                // Integer.decode reads both forms: a 0x prefix as hex, and plain digits as
                // decimal.
                assertTrue(source + ": " + id.group(1) + " is not pinned", pins.containsKey(Integer.decode(id.group(1))));
            }
        }
        // More than 100 hits shows that the walk and the pattern actually reached the sources; an
        // empty run would otherwise pass.
        assertTrue(found > 100);
    }
}
