/*
 * Loads a word list once into a character trie and answers prefix queries for suggestions. The
 * constructor streams lines into WordTree.add. add walks or creates one node per character and
 * stamps the end node with an increasing order number. findWords walks down the prefix, collects
 * every stamped node below it with a recursive walk, and sorts the nodes by that number, so
 * results come back in file order rather than HashMap order. The static instance is not assigned
 * in this class.
 */
package app.keyboard.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The word list used for suggestions: UTF-8, one word a line (trimmed, blank lines skipped), kept
 * in a prefix tree.
 */
public class WordDictionary {

    /**
     * The dictionary shared by every service instance in the process.
     */
    public static WordDictionary instance;

    /**
     * Filled by the constructor; a later add changes what every reader of this tree sees.
     */
    public final WordTree wordTree = new WordTree();

    /**
     * Reads the whole stream and closes it.
     */
    public WordDictionary(InputStream in) {
        // try-with-resources closes the reader, and with it the stream, even when reading fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Because lines are trimmed, " salam " and "salam" count as one word.
                String word = line.trim();
                if (!word.isEmpty()) {
                    wordTree.add(word);
                }
            }
        } catch (IOException e) {
            // Read errors surface unchecked, so the caller never gets a partly filled dictionary.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A prefix tree of words that remembers the order in which they were added.
     */
    public static class WordTree {

        private final Node root = new Node();
        /**
         * The next order number to hand out; it counts distinct words only.
         */
        private int count;

        /**
         * Adds a word; a word added again keeps its first place.
         */
        public void add(String word) {
            Node node = root;
            for (int i = 0; i < word.length(); i++) {
                // Keys are Java chars, so a character outside the BMP takes two nodes.
                Node next = node.children.get(word.charAt(i));
                if (next == null) {
                    next = new Node();
                    node.children.put(word.charAt(i), next);
                }
                node = next;
            }
            // order stays -1 until a word ends here, so a duplicate line keeps its first number
            // and does not use up a count.
            if (node.order < 0) {
                node.order = count++;
                node.word = word;
            }
        }

        /**
         * The words that begin with prefix, the prefix itself included, in the order they were
         * added. An empty prefix or one that no word begins with gives an empty list.
         */
        public List<String> findWords(String prefix) {
            // An empty prefix would otherwise stop at the root and return every word.
            if (prefix.isEmpty()) {
                return new ArrayList<>();
            }
            Node node = root;
            // The walk stops early when the path breaks, leaving node null and the result empty.
            for (int i = 0; i < prefix.length() && node != null; i++) {
                node = node.children.get(prefix.charAt(i));
            }
            List<Node> found = new ArrayList<>();
            if (node != null) {
                collect(node, found);
            }
            // For example, file lines "salam", "sal", "salami" and the prefix "sal" give [salam,
            // sal, salami], because the orders are 0, 1 and 2.
            found.sort((a, b) -> Integer.compare(a.order, b.order));
            List<String> words = new ArrayList<>(found.size());
            for (Node n : found) {
                words.add(n.word);
            }
            return words;
        }

        /**
         * Depth-first; the recursion depth equals the length of the longest word below node.
         */
        private static void collect(Node node, List<Node> found) {
            if (node.order >= 0) {
                found.add(node);
            }
            for (Node child : node.children.values()) {
                collect(child, found);
            }
        }

        private static class Node {
            final Map<Character, Node> children = new HashMap<>();
            /**
             * -1 marks a node that only lies on the path of longer words.
             */
            int order = -1;
            String word;
        }
    }
}
