package com.talrolio.mpos.sdk.card.apdu.base;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.connectors.CardConnector;
import com.shared.validation.ResponseValidator;
import com.shared.mapping.ResponseMapper;

/**
 * Subclasses supply only the response object; request, mapper and validator are fixed when the
 * command is built.
 */
public abstract class ApduCommand
{
    private final ApduRequest<Object> request;
    private final ResponseMapper<Object, ApduError> resultMapper;
    private final ResponseValidator<byte[]> responseValidator;

    public ApduCommand(ApduRequest request, ResponseMapper resultMapper, ResponseValidator responseValidator)
    {
        this.request = request;
        this.resultMapper = resultMapper;
        this.responseValidator = responseValidator;
    }

    public abstract Object createResponse();


    public final Object execute(CardConnector cardConnector)
    {
        // The subclass creates a new response on every call, so each execution fills and returns
        // its own object.
        ApduResponse response = (ApduResponse) createResponse();
        ApduResponse responseWrapper = cardConnector.execute(request);
        if (responseWrapper != null)
        {
            // Valid raw content is mapped to a result, anything else to an error
            if (((ResponseValidator) responseValidator).isValid(responseWrapper.getContent()))
            {
                response.setContent(resultMapper.mapResult((byte[]) responseWrapper.getContent()));
            }
            else
            {
                response.setError(resultMapper.mapError((byte[]) responseWrapper.getContent()));
            }
        }
        else
        {
            // When the connector returns no reply, the mapper builds the error from null content.
            response.setError(resultMapper.mapError(null));
        }

        response.isSuccessful();
        return response;
    }
}
