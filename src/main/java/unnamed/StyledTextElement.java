/*
 * Describes one styled text with its line limits, and builds or updates the node that renders it.
 * createNode copies every property into a new node. updateNode compares each property with the
 * node and writes the changed ones. It refreshes the layout cache when the text or layout inputs
 * changed, and, if the node is attached, invalidates semantics, measurement and drawing as needed.
 * equals and hashCode cover all seven properties.
 */
package unnamed;

/**
 * Node element for a single styled text; updating an existing node only invalidates what the
 * changed properties affect.
 */
public final class StyledTextElement extends AbstractNode {
  public final String text;
  public final TextStyle font;
  public final TextColor color;
  public final int maxLines;
  public final boolean singleLine;
  public final int minLines;
  public final int overflowLimit;

  public StyledTextElement(
      String text,
      TextStyle font,
      TextColor color,
      int maxLines,
      boolean singleLine,
      int minLines,
      int overflowLimit) {
    this.text = text;
    this.font = font;
    this.color = color;
    this.maxLines = maxLines;
    this.singleLine = singleLine;
    this.minLines = minLines;
    this.overflowLimit = overflowLimit;
  }

  @Override
  public final Element createNode() {
    StyledTextNode styledTextNode = new StyledTextNode();
    styledTextNode.text = this.text;
    styledTextNode.style = this.font;
    styledTextNode.color = this.color;
    styledTextNode.maxLines = this.maxLines;
    styledTextNode.singleLine = this.singleLine;
    styledTextNode.minLines = this.minLines;
    styledTextNode.overflowLimit = this.overflowLimit;
    return styledTextNode;
  }

  @Override
  public final void updateNode(Element element) {
    StyledTextNode textNode = (StyledTextNode) element;
    TextStyle textStyle = textNode.style;
    boolean textChanged = false;
    boolean layoutInvalidation = true;
    TextStyle newFont = this.font;
    boolean drawChanged;
    // Draw attributes are compared only when the style object differs. A same-instance style never
    // counts as a draw change.
    if (newFont != textStyle) {
      drawChanged = !newFont.spanStyle.hasSameDrawAttributes(textStyle.spanStyle);
    } else {
      drawChanged = false;
    }
    String text = textNode.text;
    if (!CoroutineScopeExtensions.areEqual(text, this.text)) {
      textNode.text = this.text;
      // A new text also clears the substitution.
      textNode.substitution = null;
      textChanged = true;
    }
    // The comparison uses the previous style, because the next line overwrites it.
    boolean layoutChanged = !textNode.style.hasSameLayoutAttributes(newFont);
    textNode.style = newFont;
    if (textNode.overflowLimit != this.overflowLimit) {
      textNode.overflowLimit = this.overflowLimit;
      layoutChanged = true;
    }
    if (textNode.minLines != this.minLines) {
      textNode.minLines = this.minLines;
      layoutChanged = true;
    }
    if (textNode.singleLine != this.singleLine) {
      textNode.singleLine = this.singleLine;
      layoutChanged = true;
    }
    // A color change is treated as a layout change here, so it also refreshes the cache and
    // invalidates measurement.
    if (!CoroutineScopeExtensions.areEqual(textNode.color, this.color)) {
      textNode.color = this.color;
      layoutChanged = true;
    }
    // layoutInvalidation starts true, so a maxLines change alone forces invalidation; with equal
    // maxLines it follows the other checks. Example: if only minLines changed, layoutChanged is
    // true and so is invalidation.
    if (textNode.maxLines == this.maxLines) {
      layoutInvalidation = layoutChanged;
    } else {
      textNode.maxLines = this.maxLines;
    }
    if (textChanged || layoutInvalidation) {
      TextUpdate layoutCache = textNode.getLayoutCache();
      layoutCache.text = textNode.text;
      layoutCache.style = textNode.style;
      layoutCache.color = textNode.color;
      layoutCache.maxLines = textNode.maxLines;
      layoutCache.singleLine = textNode.singleLine;
      layoutCache.minLines = textNode.minLines;
      layoutCache.overflowLimit = textNode.overflowLimit;
      // Shifts the previous bits up by two and sets the value-2 bit; a stateBits of 1 becomes 6.
      layoutCache.stateBits = layoutCache.stateBits << 2 | 2L;
      layoutCache.markDirty();
    }
    if (textNode.attached) {
      // && binds tighter than ||, so a text change always invalidates semantics, while a draw-only
      // change does so only once a layout result exists.
      if (textChanged || drawChanged && textNode.layoutResult != null) {
        TextInvalidator.invalidateSemantics(textNode);
      }
      if (textChanged || layoutInvalidation) {
        IntMath.invalidateMeasurement(textNode);
        JvmClassUtil.invalidateDraw(textNode);
      }
      if (drawChanged) {
        JvmClassUtil.invalidateDraw(textNode);
      }
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof StyledTextElement)) {
      return false;
    }
    StyledTextElement styledTextElement = (StyledTextElement) obj;
    return CoroutineScopeExtensions.areEqual(this.text, styledTextElement.text)
        && CoroutineScopeExtensions.areEqual(this.font, styledTextElement.font)
        && CoroutineScopeExtensions.areEqual(this.color, styledTextElement.color)
        && this.maxLines == styledTextElement.maxLines
        && this.singleLine == styledTextElement.singleLine
        && this.minLines == styledTextElement.minLines
        && this.overflowLimit == styledTextElement.overflowLimit;
  }

  @Override
  public final int hashCode() {
    int textHash = this.text.hashCode() * 31;
    int fontHash = Formatter.hashAppend(this.font, textHash, 31);
    int colorHash = (this.color.hashCode() + fontHash) * 31;
    return ((Formatter.hashAppendBoolean(
                    IndexMessages.hashAppendInt(this.maxLines, colorHash, 31), 31, this.singleLine)
                + this.minLines)
            * 31
        + this.overflowLimit)
        * 31;
  }
}
