/*
 * Arranges the visible children into records of up to fieldsPerRecord weight units. Within a
 * record, children line up along the main axis, which is width when VERTICAL and height when
 * HORIZONTAL, and the records stack along the other axis. onMeasure and onLayout both run
 * measureAll. It groups children into records, puts leading ones first, and splits each record's
 * main-axis space by fixed size and weight. It then sizes each record from its children or from
 * the fixed sizes, and places the records with the same splitting routine. onMeasure stores the
 * measure modes that measureAll reads and measures every child exactly to its field, so the layout
 * pass reuses those measured sizes.
 */
package com.garrolor.furnitourrauch.common.controls.customcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.Limit
import com.garrolor.furnitourrauch.common.controls.Boundary
import com.garrolor.furnitourrauch.common.controls.customcontrols.MenuLayout.ChildParams.Companion.castOrCreate
import com.garrolor.furnitourrauch.common.controls.customcontrols.MenuLayout.ChildParams.Companion.on
import kotlin.math.max

/**
 * Reads layout_width and layout_height from XML only when both a context and attributes are given.
 * Every other case falls back to WRAP_CONTENT for both, which is what generateDefaultLayoutParams
 * and castOrCreate end up with.
 */
private fun baseParams(c: Context?, attrs: AttributeSet?): ViewGroup.LayoutParams =
    if (c != null && attrs != null) ViewGroup.LayoutParams(c, attrs)
    else ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

class MenuLayout(context: Context, attrs: AttributeSet) :
    ViewGroup(context, attrs) {

    // Common shape for a field inside a record and for a whole record, so fillupElementSizes can
    // size both levels. A null size means the element takes a share of the leftover space by
    // weight, and requiredSize counts a null size as 0.
    interface Element {
        var offset: Float

        var size: Float?
        val requiredSize: Float
            get() = size ?: 0f

        var weight: Float
    }

    // Wraps one child view; its offset and size run along the main axis inside its record.
    class Field(val view: View, override var size: Float? = null) : Element {
        override var offset: Float = 0F;
        override var weight: Float = 1F;
    }

    // A group of fields laid out side by side; its offset and size run along the cross axis. Its
    // default weight of 1 makes unsized records share the leftover space equally.
    class Record(val fields: MutableList<Field>, override var size: Float? = null) : Element {
        override var offset: Float = 0F;
        override var weight: Float = 1F;
    }

    // Number of weight units that fit in one record. The init block raises values below 1 to 1,
    // while this setter stores the value as given and calls invalidate().
    var fieldsPerRecord: Int = 1
        set(value) {
            field = value
            invalidate()
        }

    // Space in pixels between neighbouring fields and between neighbouring records.
    var gap: Float = 0F
        private set;

    val gapHalf: Float
        get() = this.gap / 2F

    enum class Orientation {
        VERTICAL,
        HORIZONTAL;

        /**
         * Picks the first argument for VERTICAL and the second for HORIZONTAL, so one code path
         * serves both axes; for example, of(width, height) gives the main-axis extent.
         */
        fun <T> of(verticalValue: T, horizontalValue: T): T = when (this) {
            VERTICAL -> verticalValue
            HORIZONTAL -> horizontalValue
        }
    }

    var orientation: Orientation = Orientation.VERTICAL
        private set


    // When nonzero, every record's cross-axis size starts from this value instead of the
    // children's measured sizes; per-child fixed sizes can still raise it.
    var fixedRecordSize: Float = 0F
        private set

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MenuLayout, 0, 0)

        try {
            this.fieldsPerRecord =
                array.getInteger(R.styleable.MenuLayout_MenuLayout_fieldsPerRecord, 1);
            this.gap = array.getDimension(R.styleable.MenuLayout_MenuLayout_gap, 0f);
            this.fixedRecordSize =
                array.getDimension(R.styleable.MenuLayout_MenuLayout_fixedRecordSize, 0f);
            // The XML integer is used as an index into the enum entries, so 0 means VERTICAL and 1
            // means HORIZONTAL.
            this.orientation = Orientation.entries[array.getInt(
                R.styleable.MenuLayout_MenuLayout_orientation,
                Orientation.VERTICAL.ordinal
            )]
        } finally {
            // Recycled in finally, so the typed array is released even if reading an attribute
            // throws.
            array.recycle()
        }

        this.fieldsPerRecord = max(1, this.fieldsPerRecord);
    }

    // Snapshot of the children in index order, which is the order in which records are filled.
    val allChildren: List<View>
        get() {
            val result = mutableListOf<View>();

            for (i in 0..<this.childCount) {
                result.add(this.getChildAt(i));
            }

            return result;
        }

    // Children marked GONE take no field, while INVISIBLE ones still occupy space.
    val ungoneChildren: List<View>
        get() = this.allChildren.filter { x -> x.visibility != View.GONE }

    // Elements without a size share the remaining space by weight; then offsets are assigned in order.
    private fun fillupElementSizes(parentSize: Float, gapSize: Float, elements: List<Element>) {
        // Example: parentSize 300, gap 10, and three elements, one fixed at 50 and the others
        // weighted 1 and 2. totalgap is 20 and spaceRemaining is 300 - 20 - 50 = 230, so
        // weightedSize is 230 / 3 and the sizes are 76.7 and 153.3.
        var currentOffset = 0F;
        val totalgap = gapSize * max(0, elements.size - 1);
        val weightRemaining = elements.filter { x -> x.size == null }.map { x -> x.weight }.sum();
        val spaceRemaining =
            elements.filter { x -> x.size != null }
                .fold(parentSize - totalgap) { acc, x -> acc - x.requiredSize };
        // When every element has a fixed size there is no weight to divide by, so any leftover
        // space stays unused.
        if (weightRemaining != 0f) {
            val weightedSize = spaceRemaining / weightRemaining;
            elements.filter { x -> x.size == null }
                .forEach { x ->
                    x.size = weightedSize * x.weight;
                };
        }
        // Offsets are set after the sizes, so each offset includes the sizes just assigned plus
        // one gap per earlier element.
        for (element in elements) {
            element.offset = currentOffset;
            currentOffset += element.requiredSize + gapSize;
        }
    }

    // Child boundaries are relative to this view and shifted by the padding; measuredChild
    // receives each one. measuredSelf, if given, receives this view's size, whose cross extent is
    // the end of the last record. When measuring is false, children are not measured again and
    // their previous measured sizes are used.
    private fun measureAll(
        measuring: Boolean,
        boundary: Boundary,
        measuredSelf: ((MeasuredView) -> Unit)?,
        measuredChild: (MeasuredView) -> Unit
    ) {
        val records = mutableListOf<Record>();
        // Starting below zero forces the first child to open a record, and a child whose units do
        // not fit in what is left starts the next one. With fieldsPerRecord 3 and weights 2 and 2,
        // the first record has 1 unit left, so the second child opens a new record.
        var space = -1;
        for (child in this.ungoneChildren) {
            val childParams = child.castOrCreate();
            val childUsesSpace = childParams.useSpace();
            val spaceLeftAfterPositioning = space - childUsesSpace;
            if (spaceLeftAfterPositioning < 0) {
                space = this.fieldsPerRecord;
                records.add(Record(mutableListOf()));
            }
            space -= childUsesSpace;
            records.last().fields.add(Field(child));
        }
        // Leading fields come first within each record.
        for (record in records) {
            // Stable sort on !leading: false sorts before true, so leading fields move to the
            // front and the rest keep their child order.
            record.fields.sortWith(
                compareBy<Field> { x -> !x.view.castOrCreate().leading }
            )
        }
        for (record in records) {
            var totalWeight = 0f;
            for (element in record.fields) {
                val params = element.view.castOrCreate();
                if (params.fixedwidth > 0f) {
                    element.size = params.fixedwidth;
                }
                // Weight here is at least 1 but, unlike useSpace, is not limited to
                // fieldsPerRecord.
                element.weight = max(1, params.weight).toFloat();
                totalWeight += element.weight;
            }
            // A record with fewer units than fieldsPerRecord gives the missing weight to its last
            // field. With fieldsPerRecord 4 and two weight-1 children, the last one gets weight 3,
            // so the split is a quarter and three quarters.
            if (this.fieldsPerRecord > totalWeight) {
                record.fields.last().weight += this.fieldsPerRecord - totalWeight;
            }
        }
        // Fields split the main-axis extent of the padded boundary.
        for (record in records) {
            this.fillupElementSizes(
                this.orientation.of(boundary.width.toFloat(), boundary.height.toFloat()),
                this.gap,
                record.fields,
            );
        }
        var bottomMost = 0;
        for (record in records) {
            var maxheight = 0f;
            for (element in record.fields) {
                // The record's cross size is fixedRecordSize when that is set. Otherwise, if the
                // cross-axis measure mode is not EXACTLY, it is the largest measured cross extent
                // of the children; when measuring, each child is first measured with its field
                // size exact and the cross axis unspecified. Under EXACTLY it stays 0.
                maxheight = if (fixedRecordSize == 0f) if (this.orientation.of(this.heightMode, this.widthMode) != MeasureSpec.EXACTLY) {
                    if (measuring) {
                        element.view.measure(
                            this.orientation.of(
                                MeasureSpec.makeMeasureSpec(
                                    element.requiredSize.toInt(),
                                    MeasureSpec.EXACTLY
                                ),
                                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                            ),
                            this.orientation.of(
                                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                                MeasureSpec.makeMeasureSpec(
                                    element.requiredSize.toInt(),
                                    MeasureSpec.EXACTLY
                                ),
                            )
                        )
                    };
                    max(
                        maxheight,
                        this.orientation.of(
                            element.view.measuredHeight.toFloat(),
                            element.view.measuredWidth.toFloat()
                        )
                    )
                } else maxheight else fixedRecordSize;
                // A child's own fixed cross size can raise the record size but never lower it.
                val fixedheight = this.orientation.of(
                    element.view.castOrCreate().fixedheight,
                    element.view.castOrCreate().fixedwidth,
                );
                if (fixedheight != 0f) {
                    maxheight = max(maxheight, fixedheight);
                }
            }
            // Records left at 0 keep a null size and share the leftover cross-axis space; two such
            // records under an exact height of 400 with no gap get 200 each.
            if (maxheight > 0f) {
                record.size = maxheight;
            }
        }
        // Records are placed along the cross axis with the same gap that separates fields.
        this.fillupElementSizes(
            this.orientation.of(boundary.height.toFloat(), boundary.width.toFloat()),
            this.gap,
            records,
        )
        for (record in records) {
            val left = record.offset.toInt();
            val right = (record.offset + record.requiredSize).toInt();
            // After the loop this holds the end of the last record, used as this view's content
            // extent along the cross axis.
            bottomMost = right;
            for (element in record.fields) {
                // For VERTICAL, the field offset gives left and right and the record gives top and
                // bottom; HORIZONTAL swaps them.
                measuredChild(
                    MeasuredView(
                        element.view,
                        this.orientation.of(
                            Boundary.fromLTRB(
                                element.offset.toInt(),
                                left,
                                (element.offset + element.requiredSize).toInt(),
                                right
                            ),
                            Boundary.fromLTRB(
                                left,
                                element.offset.toInt(),
                                right,
                                (element.offset + element.requiredSize).toInt()
                            )
                        ).addPosition(this.paddingBoundary.position)
                    )
                );
            }
        }
        // The main-axis size comes from the boundary passed in; only the cross axis takes the
        // content extent.
        measuredSelf?.let {
            it(
                MeasuredView(
                    this,
                    this.orientation.of(
                        Boundary.fromLTWH(boundary.left, boundary.top, boundary.width, bottomMost),
                        Boundary.fromLTWH(boundary.left, boundary.top, bottomMost, boundary.height),
                    )
                )
            );
        };
    }

    // Number of fields a child occupies, limited to 1..fieldsPerRecord.
    private fun ChildParams.useSpace(): Int = Limit(
        1,
        this@MenuLayout.fieldsPerRecord,
        sortMinMax = false
    ).requiredApply(this.weight);

    // Per-child settings: weight in units, leading to sort first within the record, and fixed
    // sizes in pixels, where 0 means not fixed. Values are read from XML only when both a context
    // and attributes are given; otherwise the defaults stay.
    class ChildParams(c: Context?, attrs: AttributeSet?) : LayoutParams(baseParams(c, attrs)) {
        var weight: Int = 1;
        var leading: Boolean = false;
        var fixedwidth: Float = 0F;
        var fixedheight: Float = 0F;

        companion object {
            fun View.castOrNull(): ChildParams? =
                this.layoutParams as? ChildParams;

            /**
             * Views without ChildParams get a new default instance that is not stored on the view,
             * so each call returns a separate object with weight 1 and no fixed sizes.
             */
            fun View.castOrCreate(): ChildParams = this.layoutParams as? ChildParams
                ?: ChildParams(null, null);

            /**
             * Does nothing for views whose params are not ChildParams. With apply set, the edited
             * params are assigned back through the view's layoutParams setter.
             */
            fun View.on(apply: Boolean, scope: View.(ChildParams) -> Unit) {
                val layoutParams = this.castOrNull() ?: return;
                this.scope(layoutParams);
                if (apply) {
                    this.layoutParams = layoutParams;
                }
            }
        }

        init {
            if (c != null && attrs != null) {
                val array = c.obtainStyledAttributes(
                    attrs,
                    R.styleable.MenuLayout_Layout,
                );
                try {
                    this.weight = array.getInteger(
                        R.styleable.MenuLayout_Layout_MenuLayout_Layout_weight,
                        1
                    );
                    this.leading = array.getBoolean(
                        R.styleable.MenuLayout_Layout_MenuLayout_Layout_leading,
                        false
                    );
                    this.fixedwidth = array.getDimension(
                        R.styleable.MenuLayout_Layout_MenuLayout_Layout_fixedWidth,
                        0f
                    )
                    this.fixedheight = array.getDimension(
                        R.styleable.MenuLayout_Layout_MenuLayout_Layout_fixedHeight,
                        0f
                    );
                } finally {
                    array.recycle();
                }
            }
        }
    }

    class MeasuredView(val view: View, val boundary: Boundary)

    val paddingBoundary: Boundary
        get() = Boundary.fromBorder(paddingStart, paddingTop, paddingEnd, paddingBottom);

    // Shrinks a box by the padding and moves its origin inward, and removePadding undoes it; a
    // width of 300 with paddingStart and paddingEnd of 10 becomes 280, then 300 again.
    private fun addPadding(source: Boundary): Boundary = Boundary.fromLTWH(
        source.left + paddingStart,
        source.top + paddingTop,
        source.width - paddingStart - paddingEnd,
        source.height - paddingTop - paddingBottom,
    );

    private fun removePadding(source: Boundary): Boundary = Boundary.fromLTWH(
        source.left - paddingStart,
        source.top - paddingTop,
        source.width + paddingStart + paddingEnd,
        source.height + paddingTop + paddingBottom,
    );

    // Only the width and height of the given box affect the children, since their positions are
    // relative to this view plus padding.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        measureAll(
            false,
            addPadding(Boundary.fromLTRB(l, t, r, b)),
            null
        ) {
            it.view.layout(
                it.boundary.left,
                it.boundary.top,
                it.boundary.right,
                it.boundary.bottom
            )
        };
    }

    // Measure modes from the last onMeasure, which measureAll reads to choose between
    // content-based and shared record sizes; they stay EXACTLY until the first measure.
    private var widthMode: Int = MeasureSpec.EXACTLY
    private var heightMode: Int = MeasureSpec.EXACTLY

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val newwidth = getDefaultSize(this.suggestedMinimumWidth, widthMeasureSpec);
        val newheight = getDefaultSize(this.suggestedMinimumHeight, heightMeasureSpec);
        this.widthMode = MeasureSpec.getMode(widthMeasureSpec)
        this.heightMode = MeasureSpec.getMode(heightMeasureSpec)
        measureAll(
            true,
            addPadding(Boundary.fromLTWH(this.left, this.top, newwidth, newheight)),
            {
                // The padded content extent gets the padding added back and is then resolved
                // against the incoming specs.
                val boundary = removePadding(it.boundary);
                setMeasuredDimension(
                    resolveSizeAndState(boundary.width, widthMeasureSpec, 0),
                    resolveSizeAndState(boundary.height, heightMeasureSpec, 0)
                );
            }
        ) {
            // Each child gets exactly the size computed for its field.
            it.view.measure(
                MeasureSpec.makeMeasureSpec(it.boundary.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(it.boundary.height, MeasureSpec.EXACTLY)
            )
            // The computed size is also written into the child's ChildParams width and height.
            it.view.on(true) { x ->
                x.width = it.boundary.width;
                x.height = it.boundary.height;
            };
        };
    }

    // Default params are WRAP_CONTENT with weight 1, since no styled attributes are read.
    override fun generateDefaultLayoutParams(): LayoutParams = ChildParams(this.context, null);

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams =
        ChildParams(this.context, attrs);

    // Defers to ViewGroup's check, so params of any LayoutParams type are accepted; such children
    // get default values through castOrCreate.
    override fun checkLayoutParams(p: LayoutParams): Boolean =
        super.checkLayoutParams(p);
}
