package ixrerex.core

import com.ixrerex.commons.camera.UploadFileData

/** The file a document scan part uploads: a picture or a PDF the user chose. */
class DocumentScanPartData : UploadFileData()
