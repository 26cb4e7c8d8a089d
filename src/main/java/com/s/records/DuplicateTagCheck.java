/*
 * Rejects a record read when any tag appears more than once across the tags just read and those
 * returned by processingData().h(). The tags of both lists are gathered in order and each is added
 * to a set. The step proceeds only when the set is as large as the tag list; otherwise it reports
 * DUPLICATE_TAG through the error handler.
 */
package com.s.records;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.engine.ErrorHandler;
import com.s.engine.ErrorReason;
import com.s.engine.Step;
import com.s.engine.StepContext;
import com.s.pipeline.Pipeline;
import com.s.readrecord.RecordData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class DuplicateTagCheck implements Step {
    @Override
    public final void run(Pipeline pipeline, Object context) {
        Step.DefaultImpls.run(this, pipeline, (StepContext) context);
    }

    @Override
    public final void process(@NotNull StepContext context) {
        RecordData dcaResponse = (RecordData) context.data();
        List<Tlv> dcaTlvList = dcaResponse.tlvs;
        List<Tlv> dataEntryTlvList = context.processingData().h();
        // Because the lists are merged first, a tag repeated within one list counts as a
        // duplicate, as well as a tag shared between them.
        List<Tlv> mergedList = CollectionsKt.plus(dcaTlvList, dataEntryTlvList);
        ArrayList tagList = new ArrayList(CollectionsKt.collectionSizeOrDefault(mergedList, 10));
        Iterator<Tlv> tlvIterator = mergedList.iterator();
        while (tlvIterator.hasNext()) {
            Tlv tlv = tlvIterator.next();
            tagList.add(tlv.getTag());
        }
        Set seen = new LinkedHashSet();
        ArrayList duplicates = new ArrayList();
        Iterator tagIterator = tagList.iterator();
        while (tagIterator.hasNext()) {
            String tag = (String) tagIterator.next();
            if (!seen.add(tag)) {
                duplicates.add(tag);
            }
        }

        // The sizes differ by the number of repeats: tags 9F02, 5A, 9F02 give a list of 3 and a
        // set of 2.
        if (tagList.size() == seen.size()) {
            context.proceed();
        } else {
            ErrorHandler.DefaultImpls.reportError(context, ErrorReason.DUPLICATE_TAG, null, false, 6);
        }
    }
}
