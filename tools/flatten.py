# Usage: python3 flatten.py roots.txt [BOM g:a:v ...] > flat list (g:a:v:packaging)
# Gradle-like (highest version wins) flattening of an androidx dependency graph from POMs.
import re,subprocess,os,sys,xml.etree.ElementTree as ET
REPO=os.path.expanduser(os.environ.get('FLATTEN_REPO','~/.m2/repository'))
FETCH=os.environ.get('FLATTEN_TMP','/tmp/flatten-fetch'); os.makedirs(FETCH,exist_ok=True)
NS='{http://maven.apache.org/POM/4.0.0}'
def vkey(v):
    return [(0,int(x)) if x.isdigit() else (-1,x) for x in re.split(r'[.-]',v)]
def pompath(g,a,v): return f"{REPO}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"
def fetch(gavs):
    need=[x for x in gavs if not os.path.exists(pompath(*x))]
    if not need: return
    deps=''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>' for g,a,v in need)
    open(FETCH+'/pom.xml','w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>f</groupId><artifactId>f</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r=subprocess.run(['mvn','-q','-U','-f',FETCH+'/pom.xml','-Dmaven.repo.local='+REPO,'dependency:resolve'],capture_output=True,text=True)
    if r.returncode: print(r.stdout[-3000:],file=sys.stderr)
def parse(g,a,v):
    fetch([(g,a,v)])
    t=ET.parse(pompath(g,a,v)).getroot()
    pk=t.findtext(NS+'packaging') or 'jar'
    props={'project.version':v,'project.groupId':g}
    pr=t.find(NS+'properties')
    if pr is not None:
        for p in pr: props[p.tag.replace(NS,'')]=p.text
    def sub(s): return re.sub(r'\$\{([^}]+)\}',lambda m:props.get(m.group(1),m.group(0)),s or '')
    deps=[]
    ds=t.find(NS+'dependencies')
    if ds is not None:
        for d in ds:
            sc=d.findtext(NS+'scope') or 'compile'
            if sc not in('compile','runtime') or (d.findtext(NS+'optional')=='true'): continue
            dv=sub(d.findtext(NS+'version')).strip('[]').split(',')[0]
            deps.append((sub(d.findtext(NS+'groupId')),sub(d.findtext(NS+'artifactId')),dv,d.findtext(NS+'type') or 'jar'))
    cons=[]
    dm=t.find(NS+'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS+'dependency'):
            cv=sub(d.findtext(NS+'version')).strip('[]').split(',')[0]
            cons.append((sub(d.findtext(NS+'groupId')),sub(d.findtext(NS+'artifactId')),cv))
    root=any(x[1]==a+'-android' or x[1]==a+'-jvm' for x in deps)
    return pk,deps,cons,root
SKIP={'kotlin-stdlib-common','kotlin-test-common','kotlin-test-annotations-common','kotlin-stdlib-jdk7','kotlin-stdlib-jdk8'}
roots=[l.split(':') for l in open(sys.argv[1]).read().split()]
PLAT={}
for bom in sys.argv[2:]:
    g,a,v=bom.split(':'); fetch([(g,a,v)])
    t=ET.parse(pompath(g,a,v)).getroot()
    for d in t.find(NS+'dependencyManagement').iter(NS+'dependency'):
        PLAT[(d.findtext(NS+'groupId'),d.findtext(NS+'artifactId'))]=d.findtext(NS+'version')
sel={}    # (g,a)->v
forced={(g,a):v for g,a,v in roots}
changed=True
while changed:
    changed=False
    # BFS from roots with current selections
    seen=set(); frontier=[(g,a) for g,a,v in roots]
    for g,a,v in roots:
        if vkey(sel.get((g,a),'0'))<vkey(v): sel[(g,a)]=v
    allcons=[]
    while frontier:
        fetch([(g,a,sel[(g,a)]) for g,a in frontier])
        nxt=[]
        for g,a in frontier:
            if (g,a) in seen: continue
            seen.add((g,a))
            pk,deps,cons,root=parse(g,a,sel[(g,a)])
            allcons+=cons
            for dg,da,dv,dt in deps:
                if da in SKIP: continue
                if (dg,da) not in PLAT and not dv.strip():
                    print('NOVERSION',g,a,'->',dg,da,file=sys.stderr); continue
                if (dg,da) in PLAT: dv=PLAT[(dg,da)]
                if vkey(sel.get((dg,da),'0'))<vkey(dv):
                    if (dg,da) in seen: changed=True
                    sel[(dg,da)]=dv
                nxt.append((dg,da))
        frontier=[x for x in dict.fromkeys(nxt) if x not in seen]
    for cg,ca,cv in allcons:
        if (cg,ca) in PLAT: cv=PLAT[(cg,ca)]
        if (cg,ca) in seen and vkey(sel[(cg,ca)])<vkey(cv):
            sel[(cg,ca)]=cv; changed=True
    sel={k:v for k,v in sel.items() if k in seen}
out=[]
for (g,a) in sorted(seen):
    v=sel[(g,a)]
    pk,deps,cons,root=parse(g,a,v)
    out.append((g,a,v,'pom' if root else pk))
for o in out: print(':'.join(o))
