/*
 * Pins down the Kotlin map builders as seen from Java: toMap for empty, one-entry and larger maps,
 * and toMapFromPairs for duplicate keys and for collection and plain iterable inputs.
 */
package app.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class MapConversionsTest {

    @Test
    public void toMapGivesEmptySingletonOrAnOrderedCopy() {
        // Empty input returns the shared EmptyMap instance itself, not a new map.
        assertSame(EmptyMap.INSTANCE, MapConversionsKt.toMap(new HashMap<String, Integer>()));
        Map<String, Integer> one = MapConversionsKt.toMap(Collections.singletonMap("a", 1));
        assertEquals(Collections.singletonMap("a", 1), one);

        Map<String, Integer> source = new LinkedHashMap<>();
        source.put("b", 2);
        source.put("a", 1);
        Map<String, Integer> copy = MapConversionsKt.toMap(source);
        // Added after the copy, so the key list of b then a shows both the source's order and that
        // later changes to the source are not seen.
        source.put("c", 3);
        assertEquals(Arrays.asList("b", "a"), Arrays.asList(copy.keySet().toArray()));
    }

    @Test
    public void pairsBecomeAMapWhoseRepeatedKeyKeepsTheLastValue() {
        List<Pair<String, Integer>> pairs = Arrays.asList(new Pair<>("a", 1), new Pair<>("b", 2), new Pair<>("a", 3));
        Map<String, Integer> map = MapConversionsKt.toMapFromPairs(pairs);
        assertEquals(Integer.valueOf(3), map.get("a"));
        // The repeated key a keeps its first position though it takes the last value, 3.
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(map.keySet().toArray()));

        assertEquals(Collections.singletonMap("x", 9), MapConversionsKt.toMapFromPairs(Collections.singleton(new Pair<>("x", 9))));
        assertTrue(MapConversionsKt.toMapFromPairs(new ArrayDeque<Pair<String, Integer>>()).isEmpty());
        // An Iterable that is not a Collection is accepted too.
        Iterable<Pair<String, Integer>> plain = () -> Collections.singletonList(new Pair<>("y", 7)).iterator();
        assertEquals(Collections.singletonMap("y", 7), MapConversionsKt.toMapFromPairs(plain));
    }
}
