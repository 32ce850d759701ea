#!/bin/sh
# Generate R classes + a resources apk with Debian's aapt (run by the build in generate-sources, from the project root).
# usage: tools/gen-r.sh MANIFEST APP_RES_DIR [OWN_EXTRA_PACKAGES a.b:c.d]   (T: the build's output folder)
set -e
MANIFEST=$1; APPRES=$2; OWN=$3; T=${T:-target}
# library R classes that src/main/java holds itself, with fixed ids: built from there, not generated
INSRC=androidx.cardview:androidx.lifecycle.runtime
FW=/usr/share/android-framework-res/framework-res.apk
AARS=$(for d in $T/aar/*/; do if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then echo $d; fi; done)
S=$(python3 tools/sanitize_res.py $T/aar-res $AARS | sed 's/^/-S /' | tr '\n' ' ')
rm -rf $T/generated-sources/r $T/r-txt; mkdir -p $T/generated-sources/r $T/r-txt
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $MANIFEST -S $APPRES $S -I $FW \
  -J $T/generated-sources/r ${OWN:+--extra-packages $OWN} --output-text-symbols $T/r-txt \
  -F $T/resources.ap_
python3 tools/lib_r.py $T/r-txt/R.txt $T/aar $T/generated-sources/r "$(echo $OWN | tr ',' ':'):$INSRC"
