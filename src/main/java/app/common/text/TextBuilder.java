package app.common.text;

/**
 * Chained string building: TextBuilder.startWith("#").append("ff").toString() gives "#ff".
 */
public class TextBuilder {

    public final StringBuilder builder;

    public TextBuilder(String start) {
        builder = new StringBuilder(start);
    }

    public static TextBuilder startWith(String start) {
        return new TextBuilder(start);
    }

    public TextBuilder append(String text) {
        builder.append(text);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
