/*
 * Sends one APDU request through a card connector and wraps the outcome in a response object that
 * the subclass supplies. The validator checks the raw bytes, and the mapper turns them into either
 * a result or an error. The request, mapper and validator are fixed at construction and reused on
 * every call.
 */
package com.talrolio.mpos.sdk.card.apdu.base;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.connectors.CardConnector;
import com.shared.validation.ResponseValidator;
import com.shared.mapping.ResponseMapper;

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

    /**
     * Should return a new response for each call; execute casts it to ApduResponse, so any other
     * type throws ClassCastException.
     */
    public abstract Object createResponse();


    public final Object execute(CardConnector cardConnector)
    {
        ApduResponse response = (ApduResponse) createResponse();
        ApduResponse<byte[]> cardResponse = cardConnector.execute(request);
        if (cardResponse != null)
        {
            // Valid raw content is mapped to a result, anything else to an error
            if (responseValidator.isValid(cardResponse.getContent()))
            {
                response.setContent(resultMapper.mapResult(cardResponse.getContent()));
            }
            else
            {
                response.setError(resultMapper.mapError(cardResponse.getContent()));
            }
        }
        else
        {
            // When the connector returns no response, mapError receives null.
            response.setError(resultMapper.mapError(null));
        }

        response.isSuccessful();
        return response;
    }
}
