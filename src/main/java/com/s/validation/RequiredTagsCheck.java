/*
 * Checks a response template against tag requirements, which are TagRequirements.DEFAULT through
 * the public constructor. For each requirement in order, it looks up the template entry and the
 * Tlv held in processing data. If the entry is missing, its length is not accepted, or the Tlv has
 * no content, the step aborts at once. Otherwise the content becomes the entry's value, and the
 * step proceeds only after every requirement passes.
 */
package com.s.validation;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.engine.Step;
import com.s.engine.StepContext;
import com.s.entries.TemplateEntry;
import com.s.pipeline.Pipeline;
import com.s.templates.ResponseTemplate;
import com.s.templates.TagRequirement;
import com.s.templates.TagRequirements;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RequiredTagsCheck implements Step {
    private final List<TagRequirement> requiredTags;

    public RequiredTagsCheck() {
        this(TagRequirements.DEFAULT);
    }

    private RequiredTagsCheck(@NotNull List<TagRequirement> requiredTags) {
        this.requiredTags = requiredTags;
    }

    @Override
    public final void run(Pipeline pipeline, Object context) {
        Step.DefaultImpls.run(this, pipeline, (StepContext) context);
    }

    @Override
    public final void process(@NotNull StepContext context) {
        ResponseTemplate template = (ResponseTemplate) context.data();

        for (TagRequirement requiredTag : this.requiredTags) {
            TemplateEntry entry = template.entries.find(requiredTag.tag);
            Tlv tlv = context.processingData().c(requiredTag.tag);
            byte[] content = tlv != null ? tlv.getContent() : null;
            // The null check on entry comes first, so length is never read from a missing entry.
            if (entry == null || !requiredTag.accepts(entry.info.length) || content == null) {
                requiredTag.accepts(entry != null && entry.info != null ? entry.info.length : 0);
                context.abort();
                return;
            } else {
                // Entries filled before a failing requirement keep their new values after the
                // abort.
                entry.value = content;
            }
        }

        context.proceed();
    }
}
