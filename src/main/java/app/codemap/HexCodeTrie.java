/*
 * Builds a lookup structure that maps dictionary words to string values, loaded from text lines of
 * the form "key value". loadSimpleMap keeps a single level in which each line becomes a direct
 * child. loadHexCodeMap walks a word one character at a time, keyed by uppercase hex code. Each
 * character node reaches the next level through its parent field rather than through its own
 * children table. loadDefaultMap reads the file named by DictionaryPaths.path into the hex
 * structure and silently does nothing if that path is unset or missing.
 */
package app.codemap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * 构建出【字】-字码-汉字的trie树
 */
public class HexCodeTrie {

    /**
     * Keys are the first field of a line in the simple form, or uppercase hex character codes in
     * the hex form.
     */
    private Hashtable<String, HexCodeTrie> children;

    /**
     * In loadHexCodeMap this holds the node whose children are the next character's nodes, not the
     * node above.
     */
    private HexCodeTrie parent;

    private String value;

    public HexCodeTrie(){
        children = new Hashtable<String,HexCodeTrie>();
    }

    public HexCodeTrie getChild(String key){
        return children.get(key);
    }

    public void addChild(String key, HexCodeTrie child){
        children.put(key, child);
    }

    public HexCodeTrie getParent() {
        return parent;
    }

    public void setParent(HexCodeTrie parent) {
        this.parent = parent;
    }

    public String getValue() {
        return value;
    }

    /**
     * 用简单格式的map文件加载
     */
    public synchronized void loadSimpleMap(InputStream inputStream) throws IOException{
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        try{
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);

            String readLine;
            while ((readLine = bufferedReader.readLine()) != null) {
                // Splits on single spaces only, so doubled spaces or extra fields give a length
                // other than 2 and the line is skipped.
                String[] splits = readLine.split(" ");
                if(splits.length != 2){
                    continue;
                }

                HexCodeTrie tempNode = new HexCodeTrie();

                tempNode.value = splits[1];
                // A repeated key replaces the earlier node.
                addChild(splits[0], tempNode);
            }
        }
        finally {
            if(inputStreamReader != null){
                inputStreamReader.close();
            }
            if(bufferedReader != null){
                bufferedReader.close();
            }
        }
    }

    /**
     * 按字符的十六进制编码逐级构建树
     */
    public synchronized void loadHexCodeMap(InputStream inputStream) throws IOException{
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        try{
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);

            String readLine;
            while ((readLine = bufferedReader.readLine()) != null) {
                String[] splits = readLine.split(" ");
                if(splits.length != 2){
                    continue;
                }

                String zi = splits[0];
                String value = splits[1];
                char[] charArray = zi.toCharArray();
                HexCodeTrie tempNode = this;
                for(int i = 0; i < charArray.length; i++){
                    // The character 'A' gives "41", and lowercase hex digits such as "ff" become
                    // "FF".
                    String key = Integer.toHexString(charArray[i]).toUpperCase();
                    HexCodeTrie child = tempNode.getChild(key);
                    if (child == null){
                        tempNode.addChild(key, new HexCodeTrie());
                        child = tempNode.getChild(key);
                    }

                    HexCodeTrie parent = child.getParent();
                    // For the word "AB", "41" sits under the root, its parent field holds a node
                    // with child "42", and that child receives the value. A later line with the
                    // same word overwrites the value.
                    if (charArray.length - 1 == i){
                        child.value = value;
                        break;
                    }

                    // The next level is created only once and is then reused by later words
                    // sharing this prefix.
                    if(parent == null){
                        if(charArray.length - 1 != i){
                            child.setParent(new HexCodeTrie());
                            parent = child.getParent();
                            parent.addChild(Integer.toHexString(charArray[i+1]).toUpperCase(), new HexCodeTrie());
                        }
                    }

                    tempNode = parent;
                }
            }
        }
        finally {
            // Closing the reader also closes the stream passed in.
            if(inputStreamReader != null){
                inputStreamReader.close();
            }
            if(bufferedReader != null){
                bufferedReader.close();
            }
        }
    }

    /**
     * 加载map文件
     */
    public void loadDefaultMap() throws IOException {
        String path = DictionaryPaths.path;
        if(path != null) {
            File mapFile = new File(path);
            if (mapFile.exists()) {
                InputStream in = new FileInputStream(mapFile);
                loadHexCodeMap(in);
            }
        }
    }

}
